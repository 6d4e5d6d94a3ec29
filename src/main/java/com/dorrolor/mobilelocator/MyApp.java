package com.dorrolor.mobilelocator;

import android.app.Application;

import com.dorrolor.mobilelocator.models.MscModel;
import com.dorrolor.mobilelocator.object.MscBox;
import com.dorrolor.mobilelocator.object.MyObjectBox;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public class MyApp extends Application {

    private BoxStore boxStore;

    /**
     * Opens the store on first use and, while its MscBox table is empty, fills it from the
     * number series shipped in res/raw/msc_series.json.
     */
    public synchronized BoxStore getBoxStore() {
        if (boxStore == null) {
            boxStore = MyObjectBox.builder().androidContext(this).build();
            Box<MscBox> box = boxStore.boxFor(MscBox.class);
            if (box.count() == 0) {
                box.put(readSeries());
            }
        }
        return boxStore;
    }

    private List<MscBox> readSeries() {
        List<MscBox> rows = new ArrayList<MscBox>();
        try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.msc_series), "UTF-8")) {
            for (MscModel m : new Gson().fromJson(reader, MscModel[].class)) {
                // The id is left to ObjectBox: f1 only numbers the rows of the data file.
                rows.add(new MscBox(0, m.getCircle(), m.getGsmOrCdma(), m.getSeries(), m.getOperator(),
                        m.getTelCircle(), m.getMscCode()));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("msc_series unreadable", e);
        }
        return rows;
    }
}
