/*
 * Holds a URL, a data source and a match string that are set once in the constructor and read
 * through getters, and its toString prints all three in quotes.
 */
package app.callerid;

public final class ScrappingEntry {
    private String url;
    private String dataSource;
    private String matchString;

    public ScrappingEntry(String url, String dataSource, String matchString) {
        this.url = url;
        this.dataSource = dataSource;
        this.matchString = matchString;
    }

    public String getUrl() {
        return this.url;
    }

    public String getDataSource() {
        return this.dataSource;
    }

    public String getMatchString() {
        return this.matchString;
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("ScrappingEntry { ");
        strBuilder.append("url = '" + this.url + "', ");
        strBuilder.append("dataSource = '" + this.dataSource + "', ");
        strBuilder.append("matchString = '" + this.matchString + "'");
        // The trailing newline puts each entry on its own line when several are joined.
        strBuilder.append("}\n");
        return strBuilder.toString();
    }
}
