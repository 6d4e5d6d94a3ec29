/*
 * Three settings commands; toString returns each one's lowercase label instead of the constant
 * name.
 */
package app.callerid;

public enum SettingsCommand {
    GET_GUI("gui"),
    ERROR_LOG("error_log_report"),
    SET_APPS("set_apps");

    private String label;

    SettingsCommand(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
