/*
 * Loads call-blocking settings from the app's private preferences when constructed. It also keeps
 * a phone-number map that is persisted by Java serialization to the file "numberMap" in the app's
 * files directory. getNumberMap reads that file only on its first call and caches the result, and
 * setNumberMap replaces the cache and overwrites the file. readMapFile turns any read failure into
 * an empty map.
 */
package app.callerid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NumberMapStore {
    private static final String TAG = "W63";

    private HashMap<String, String> numberMap;
    private boolean blockCommonSpammers;
    private boolean blockHiddenNumbers;
    private boolean blockInternationalNumbers;
    private String ownCountryPrefix;
    private boolean blockTypeHangup;
    private Context context;
    private SharedPreferences preferences;

    /**
     * Every preference is read once here, so later changes to the stored values are not seen by
     * this instance. Defaults are false for the three block flags, true for blockTypeHangup and
     * null for the prefix.
     */
    public NumberMapStore(Context context)
    {
        this.context = context;
        this.preferences = context.getSharedPreferences("calldorado",
                Context.MODE_PRIVATE);
        blockCommonSpammers = preferences.getBoolean("callBlockerCommonSpammers", false);
        blockHiddenNumbers = preferences.getBoolean("callBlockerHiddenNumbers", false);
        blockInternationalNumbers = preferences.getBoolean("callBlockerInternationalNumbers", false);
        blockTypeHangup = preferences.getBoolean("blockTypeHangup", true);
        ownCountryPrefix = preferences.getString("ownCountryPrefix", null);
    }

    /**
     * Example: prefix "45" gives ["45", "+45", "0045"]. With no stored prefix the list is [null,
     * "+null", "00null"], because string concatenation turns null into "null".
     */
    public ArrayList<String> getCountryPrefixVariants()
    {
        ArrayList<String> result = new ArrayList<String>();

        result.add(ownCountryPrefix );
        result.add("+" +ownCountryPrefix );
        result.add("00" +ownCountryPrefix );

        return result;
    }

    public HashMap<String, String> getNumberMap()
    {
        DebugLog.debug(TAG, "getCallLogAndContactNumberMap()");

        // readMapFile never returns null, so after the first call the cache stays non-null until
        // setNumberMap(null) clears it.
        if (numberMap== null)
        {
            numberMap = new HashMap<String, String>();
            numberMap.putAll(readMapFile("numberMap"));

            for (Map.Entry e : numberMap.entrySet())
            {
                DebugLog.info(TAG, "getCallLogAndContactNumberMap()   key = " + (String)e.getKey() + ",        value = " + (String)e.getValue());
            }
        }

        return numberMap;
    }

    @SuppressWarnings("unchecked")
    public void setNumberMap(HashMap<String, String> setMap)
    {
        this.numberMap = setMap;

        // Passing null clears the cache but leaves the file as it was, so the next getNumberMap
        // reads the old contents back.
        if (this.numberMap != null)
        {
            DebugLog.debug(TAG, "writeObject Size " + this.numberMap.size());

            try
            {
                FileOutputStream fileOut =
                        new FileOutputStream(new File(context.getFilesDir(), "numberMap"));
                try {
                    ObjectOutputStream out = new ObjectOutputStream(fileOut);
                    out.writeObject(this.numberMap);
                    out.close();
                } finally {
                    fileOut.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @SuppressWarnings("unchecked")
    private HashMap<String, String> readMapFile(String fileName)
    {
        HashMap<String, String> map = null;

        try
        {
            FileInputStream fileIn = new FileInputStream(new File(context.getFilesDir(), fileName));
            try {
                ObjectInputStream in = new ObjectInputStream(fileIn);
                // The cast checks only that the object is a HashMap; key and value types are not
                // checked until entries are used.
                map = (HashMap<String, String>) in.readObject();
                in.close();
            } finally {
                fileIn.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Any failure above, including a missing file on first run, leaves map null, and it
        // becomes an empty map here.
        if (map == null)
        {
            map = new HashMap<String, String>();
        }
        return map;
    }
}
