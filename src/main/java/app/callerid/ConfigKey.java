/*
 * Fixed set of configuration keys; each constant's toString returns the string given to it, and
 * that string serves as the key.
 */
package app.callerid;

public enum ConfigKey
{
    FTO_APPS("fto_apps"), GID("gid"), DP("6076"), DS(""), LOCAL_STORAGE("lcmsdk"), SEND_DATA_PERMMISION("send_data_permission");

    private final String value;

    ConfigKey(String value)
    {
        this.value = value;
    }


    @Override
    public String toString()
    {
        try
        {
            return value;
        }
        catch (Exception e)
        {
            return "";
        }
    }
}
