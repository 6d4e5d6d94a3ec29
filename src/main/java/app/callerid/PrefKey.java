package app.callerid;

/** The parameters of the Mars Media requests (AppsSyncManager, ErrorLogger), also the names SettingsStore keeps them under. */
public enum PrefKey {
    UA("ua"), METHOD("method"), KEY("key"), PUB_ID("pub_id"), CA("ca"), EN("en"), EM("em"), ENC("enc");

    private final String value;

    PrefKey(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
