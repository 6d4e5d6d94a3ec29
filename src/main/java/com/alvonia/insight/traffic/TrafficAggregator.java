/*
 * Accumulates WiFi and mobile traffic samples per UTC quarter-hour and, when a new quarter begins,
 * turns the finished period into throughput results in the database. recordSample is the entry
 * point: it detects the new quarter, flushes the old period through flushToDatabase and resets the
 * counters. It then adds the WiFi sample to samples and the mobile sample to the OperatorStats
 * entry for the radio's MCC/MNC and generation. The flush uses selectPercentile to pick a
 * high-percentile sample per technology and direction. It writes a NetworkTrafficThroughputResult
 * for each one that has at least 10 samples, and a TrafficThroughputResult per operator. The
 * object is serialized into the settings every fifth mobile sample, so deserialize can restore an
 * unfinished period; each flush clears that saved state.
 */
package com.alvonia.insight.traffic;

import android.util.Base64;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.controller.RadioController;
import com.alvonia.insight.data.IspInfo;
import com.alvonia.insight.data.LocationInfo;
import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.data.TimeInfo;
import com.alvonia.insight.data.WifiInfo;
import com.alvonia.insight.database.metrics.NetworkLocationMetrics;
import com.alvonia.insight.enums.ConnectionTypes;
import com.alvonia.insight.enums.FileTypes;
import com.alvonia.insight.enums.MeasurementDirections;
import com.alvonia.insight.enums.NetworkGenerations;
import com.alvonia.insight.enums.NetworkTechnologyType;
import com.alvonia.insight.geoip.GeoIpLookup;
import com.alvonia.insight.results.NetworkTrafficThroughputResult;
import com.alvonia.insight.results.TrafficThroughputResult;
import com.alvonia.insight.utils.TimeUtils;
import com.alvonia.insight.utils.time.CalendarFields;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TrafficAggregator implements Serializable {

    private static final String logTag = "b";

    /**
     * WiFi samples of the current period; null until reset first runs inside recordSample.
     */
    private ArrayList<TrafficSample> samples;
    /**
     * WiFi bytes of the current period, including traffic recorded without a WifiInfo.
     */
    private long wifiRxBytes;
    private long wifiTxBytes;
    private OperatorStats operatorStats;
    /**
     * ISP of the current WiFi. It is replaced with an empty IspInfo at each new period and when a
     * flush finds differing SSIDs.
     */
    private IspInfo ispInfo;
    /**
     * UTC calendar holding the timestamp of the latest sample; flushToDatabase reads the finished
     * period's time fields from it.
     */
    private Calendar calendar;

    /**
     * Quarter (1 to 4), hour, day and year of the current period, all 0 before the first sample;
     * lastYear 0 tells flushToDatabase there is nothing to write.
     */
    private int lastQuarter = 0;
    private int lastHour = 0;
    private int lastDay = 0;
    private int lastYear = 0;

    /**
     * Counts samples that reached operatorStats. State is saved when the counter is a multiple of
     * 5 before incrementing, so calls 0, 5, 10 and so on save.
     */
    private int saveCounter = 0;
    /**
     * Assigned after any flush in recordSample, so a flush uses the device details of the finished
     * period's last sample.
     */
    private DeviceInfo2 deviceInfo;

    /**
     * radioInfo must be non-null, because it is dereferenced on every call.
     */
    void recordSample(TimeInfo timeInfo, long wifiRx, long wifiTx, long mobileRx, long mobileTx, long totalRxBytes, long totalTxBytes, long gen2RxBytes, long gen2TxBytes, RadioInfo radioInfo, WifiInfo wifiInfo, LocationInfo locationInfo, DeviceInfo2 deviceInfo) {
        if (calendar == null) {
            calendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        }

        // The calendar still holds the previous sample's time; the flush below bins the finished
        // period by that time.
        long previous = calendar.getTimeInMillis();
        calendar.setTimeInMillis(timeInfo.TimestampMillis);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Minutes 0 to 14 give 1; minute 37 gives 2.47, truncated to 2, plus 1 = 3; minutes 45 to
        // 59 give 4.
        int quarter = (int)((float)calendar.get(Calendar.MINUTE) / 15F) + 1;

        // a new quarter of an hour starts a new aggregation period
        if ((hour != lastHour) | (day != lastDay) | (lastQuarter != quarter)) {
            // The calendar is rewound to the previous sample while flushing, so the results carry
            // the finished period's date and time, then it is moved forward again.
            calendar.setTimeInMillis(previous);
            flushToDatabase();
            calendar.setTimeInMillis(timeInfo.TimestampMillis);
            reset();

            ispInfo = new IspInfo();
            lastYear = calendar.get(Calendar.YEAR);
            lastDay = day;
            lastHour = hour;
            lastQuarter = quarter;
        }

        this.deviceInfo = deviceInfo;

        // The ISP lookup repeats on each WiFi sample until one succeeds within the period.
        if ((wifiInfo != null) && ((radioInfo.ConnectionType == ConnectionTypes.WiFi) && ((ispInfo == null) || !ispInfo.SuccessfulIspLookup))) {
            ispInfo = GeoIpLookup.getInstance().lookupIsp(wifiInfo, true);
        }

        // Only WiFi traffic with a WifiInfo becomes a sample, but the byte totals below count all
        // WiFi traffic.
        if (((wifiRx > 0) || (wifiTx > 0)) && (wifiInfo != null)) {
            TrafficSample sample = new TrafficSample(wifiRx, wifiTx, wifiInfo, radioInfo, locationInfo, timeInfo);
            samples.add(sample);
        }

        wifiRxBytes += wifiRx;
        wifiTxBytes += wifiTx;

        NetworkGenerations gen = RadioController.getNetworkGeneration(radioInfo.NetworkType);

        // Without a known generation the mobile data is dropped and the periodic save is skipped.
        if(gen == null)
            return;

        operatorStats.addSample(radioInfo.MCC, radioInfo.MNC, mobileRx, mobileTx, gen, gen2RxBytes, gen2TxBytes, radioInfo, locationInfo, timeInfo);

        if ((saveCounter++ % 5) == 0) {
            InsightCore.getInsightSettings().setTrafficAggregatorState(serialize());
        }
    }

    /**
     * Java-serializes this object, with its samples and operator stats, into a Base64 string;
     * returns "" on an IOException.
     */
    private String serialize() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(this);
            oos.close();

            byte[] data = bos.toByteArray();
            // deserialize decodes with the same flag value 11, so the string round-trips.
            return Base64.encodeToString(data, 11);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Reverses serialize; returns null when decoding, reading or the cast fails.
     */
    static TrafficAggregator deserialize(String temp) {
        try {
            byte[] buffer = Base64.decode(temp, 11);

            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(buffer));
            TrafficAggregator aggregator = (TrafficAggregator)ois.readObject();
            ois.close();

            return aggregator;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Starts a new period's counters; ispInfo and the last* fields are set by the caller instead.
     */
    private void reset() {
        samples = new ArrayList();
        wifiRxBytes = 0;
        wifiTxBytes = 0;
        operatorStats = new OperatorStats();
    }

    /**
     * Writes results for the finished period. It needs the calendar to point at that period, which
     * recordSample arranges.
     */
    private void flushToDatabase() {
        if (lastYear == 0)
            return;
        if ((operatorStats == null) || (samples == null))
            return;

        // Counts and percentile samples are computed once here and reused for every operator's
        // result below.
        int wifiSamples_rx = countSamples(samples, 1);
        TrafficSample wifiSample_rx = selectPercentile(samples, 1);
        long wifiRvRx = wifiSample_rx.rxBytes;

        int wifiSamples_tx = countSamples(samples, 2);
        TrafficSample wifiSample_tx = selectPercentile(samples, 2);
        long wifiRvTx = wifiSample_tx.txBytes;

        String temp = "";

        // the ISP info is only valid if all samples were taken in the same WiFi
        for (int a = 0; a < samples.size(); a++) {
            TrafficSample sample = samples.get(a);

            // A sample with an empty SSID restarts the comparison, so only consecutive differing
            // non-empty SSIDs clear the ISP.
            if (!sample.ssid.equals(temp) && !temp.equals("")) {
                ispInfo = new IspInfo();
                break;
            }

            temp = sample.ssid;
        }

        NetworkLocationMetrics metric = new NetworkLocationMetrics();

        // A WiFi result needs at least 10 positive samples. The download result's location also
        // fills the metric's WiFi position.
        if (wifiSamples_rx >= 10) {
            NetworkTrafficThroughputResult ntr = buildThroughputResult(NetworkTechnologyType.WiFi, MeasurementDirections.Downlink, wifiSample_rx, wifiSamples_rx, wifiRxBytes);

            InsightCore.getDatabaseHelper().insertResult(FileTypes.NTR, ntr);

            metric.latitudeWifi = ntr.LocationInfo.LocationLatitude;
            metric.longitudeWifi = ntr.LocationInfo.LocationLongitude;
        }

        if (wifiSamples_tx >= 10) {
            NetworkTrafficThroughputResult ntr = buildThroughputResult(NetworkTechnologyType.WiFi, MeasurementDirections.Uplink, wifiSample_tx, wifiSamples_tx, wifiTxBytes);

            InsightCore.getDatabaseHelper().insertResult(FileTypes.NTR, ntr);
        }

        // One throughput result per MCC/MNC pair. Without mobile samples no such result is
        // written, although the WiFi results above still are.
        for (OperatorStats.OperatorTraffic op : operatorStats.getEntries()) {
            TrafficThroughputResult result = new TrafficThroughputResult(InsightCore.getInsightConfig().PROJECT_ID(), InsightCore.getGUID());

            // The clone, switched to the default time zone, gives local time fields: 23:50 UTC on
            // day 5 at UTC+2 becomes day 6, hour 1, quarter 4.
            Calendar calendar2 = (GregorianCalendar)calendar.clone();
            calendar2.setTimeZone(TimeZone.getDefault());

            result.Day = calendar2.get(Calendar.DATE);
            result.Hour = calendar2.get(Calendar.HOUR_OF_DAY);
            result.Quarter = ((int)((float)calendar2.get(Calendar.MINUTE) / 15F) + 1);
            result.Month = (calendar2.get(Calendar.MONTH) + 1);
            result.Year = calendar2.get(Calendar.YEAR);

            // The local zone's offset from UTC in ms at that instant, passed with the quarter's
            // start minute to build the bin.
            int o = calendar2.getTimeZone().getOffset(calendar2.getTimeInMillis());
            result.TimestampBin = TimeUtils.getTimestampBin(result.Year, result.Month, result.Day, result.Hour, (result.Quarter - 1) * 15, 0, 0, true, o);
            result.MCC = op.mcc;
            result.MNC = op.mnc;

            // Each generation and direction follows the same pattern. At least 10 positive samples
            // set the count and percentile value on the operator result and store a separate
            // NetworkTrafficThroughputResult; downlink results also record their location in the
            // metric.
            int s_2g_rx = countSamples(op.gen2Samples, 1);

            if(s_2g_rx >= 10) {
                result.RvMobile2gRxSamples = s_2g_rx;

                TrafficSample best = selectPercentile(op.gen2Samples, 1);
                result.RvMobile2gRx = best.rxBytes;

                NetworkTrafficThroughputResult ntr = buildThroughputResult(NetworkTechnologyType.Mobile2G, MeasurementDirections.Downlink, best, s_2g_rx, op.gen2RxBytes);

                InsightCore.getDatabaseHelper().insertResult(FileTypes.NTR, ntr);

                metric.latitude2g = ntr.LocationInfo.LocationLatitude;
                metric.longitude2g = ntr.LocationInfo.LocationLongitude;
            }

            int s_3g_rx = countSamples(op.gen3Samples, 1);

            if(s_3g_rx >= 10) {
                result.RvMobile3gRxSamples = s_3g_rx;

                TrafficSample best = selectPercentile(op.gen3Samples, 1);
                result.RvMobile3gRx = best.rxBytes;

                NetworkTrafficThroughputResult ntr = buildThroughputResult(NetworkTechnologyType.Mobile3G, MeasurementDirections.Downlink, best, s_3g_rx, op.gen3RxBytes);

                InsightCore.getDatabaseHelper().insertResult(FileTypes.NTR, ntr);

                metric.latitude3g = ntr.LocationInfo.LocationLatitude;
                metric.longitude3g = ntr.LocationInfo.LocationLongitude;
            }

            int s_4g_rx = countSamples(op.gen4Samples, 1);

            if(s_4g_rx >= 10) {
                result.RvMobile4gRxSamples = s_4g_rx;

                TrafficSample best = selectPercentile(op.gen4Samples, 1);
                result.RvMobile4gRx = best.rxBytes;

                NetworkTrafficThroughputResult ntr = buildThroughputResult(NetworkTechnologyType.Mobile4G, MeasurementDirections.Downlink, best, s_4g_rx, op.gen4RxBytes);

                InsightCore.getDatabaseHelper().insertResult(FileTypes.NTR, ntr);

                metric.latitude4g = ntr.LocationInfo.LocationLatitude;
                metric.longitude4g = ntr.LocationInfo.LocationLongitude;
            }

            int s_2g_tx = countSamples(op.gen2Samples, 2);

            if(s_2g_tx >= 10) {
                result.RvMobile2gTxSamples = s_2g_tx;

                TrafficSample best = selectPercentile(op.gen2Samples, 2);
                result.RvMobile2gTx = best.txBytes;

                NetworkTrafficThroughputResult ntr = buildThroughputResult(NetworkTechnologyType.Mobile2G, MeasurementDirections.Uplink, best, s_2g_tx, op.gen2TxBytes);

                InsightCore.getDatabaseHelper().insertResult(FileTypes.NTR, ntr);
            }

            int s_3g_tx = countSamples(op.gen3Samples, 2);

            if(s_3g_tx >= 10) {
                result.RvMobile3gTxSamples = s_3g_tx;

                TrafficSample best = selectPercentile(op.gen3Samples, 2);
                result.RvMobile3gTx = best.txBytes;

                NetworkTrafficThroughputResult ntr = buildThroughputResult(NetworkTechnologyType.Mobile3G, MeasurementDirections.Uplink, best, s_3g_tx, op.gen3TxBytes);

                InsightCore.getDatabaseHelper().insertResult(FileTypes.NTR, ntr);
            }

            int s_4g_tx = countSamples(op.gen4Samples, 2);

            if(s_4g_tx >= 10) {
                result.RvMobile4gTxSamples = s_4g_tx;

                TrafficSample best = selectPercentile(op.gen4Samples, 2);
                result.RvMobile4gTx = best.txBytes;

                NetworkTrafficThroughputResult ntr = buildThroughputResult(NetworkTechnologyType.Mobile4G, MeasurementDirections.Uplink, best, s_4g_tx, op.gen4TxBytes);

                InsightCore.getDatabaseHelper().insertResult(FileTypes.NTR, ntr);
            }

            // Operator totals are always set. WiFi values are copied into every operator's result
            // when enough WiFi samples exist.
            result.TrafficBytesRxMobile = op.totalRxBytes;
            result.TrafficBytesTxMobile = op.totalTxBytes;

            if (wifiSamples_rx >= 10) {
                result.RvWifiRx = wifiRvRx;
                result.RvWifiRxSamples = wifiSamples_rx;
                result.TrafficBytesRxWifi = wifiRxBytes;
            }

            if (wifiSamples_tx >= 10) {
                result.RvWifiTx = wifiRvTx;
                result.RvWifiTxSamples = wifiSamples_tx;
                result.TrafficBytesTxWifi = wifiTxBytes;
            }

            // The statistics database is written only when enabled, but the
            // NetworkTrafficThroughputResult inserts above happen regardless.
            if(InsightCore.getInsightConfig().STATSMANAGER_ENABLED()) {
                InsightCore.getStatsDatabase().addTrafficThroughputResult(result, metric);
            }
        }

        // Clears the saved state, because the period has now been written.
        InsightCore.getInsightSettings().setTrafficAggregatorState("");
    }

    // picks the sample at the 80th, 95th or 99th percentile, depending on the number of samples
    private TrafficSample selectPercentile(ArrayList<TrafficSample> samples, int mode) {
        // Only samples with a positive value in the chosen direction (mode 1 receive, mode 2 send)
        // are ranked, in ascending order.
        ArrayList<TrafficSample> newSamples = new ArrayList<TrafficSample>();

        for (TrafficSample sample : samples) {
            if (mode == 1) {
                if (sample.rxBytes > 0L)
                    newSamples.add(sample);
            } else if (mode == 2) {
                if (sample.txBytes > 0L)
                    newSamples.add(sample);
            }
        }

        int count = newSamples.size();

        // With none left, an empty sample with zero bytes is returned.
        if (count == 0)
            return new TrafficSample();
        if (mode == 1) {
            Collections.sort(newSamples, new RxBytesComparator());
        } else if (mode == 2) {
            Collections.sort(newSamples, new TxBytesComparator());
        }

        // The 80th percentile applies up to 20 samples, the 95th for 21 to 50, and the 99th above
        // 50.
        double percentile = 0.8D;

        if (count > 20)
            percentile = 0.95D;
        if (count > 50) {
            percentile = 0.99D;
        }

        // Example: 10 samples give 0.8 × 9 = 7.2, index 7 and fraction 0.2, which rounds to 0, so
        // the 8th smallest is chosen. 30 samples give 0.95 × 29 = 27.55, which rounds up to index
        // 28.
        double position = percentile * (double)(count - 1);

        int index = (int)position;
        double fraction = position - (double)index;

        // Below position 1 the smallest sample is taken; for example, 2 samples give 0.8, so the
        // smaller one is returned.
        if (position < 1.0D)
            return (TrafficSample)newSamples.get(0);
        if (position >= count) {
            return (TrafficSample)newSamples.get(count - 1);
        }

        if (count > index + 1) {
            return (TrafficSample)newSamples.get(index + (int)Math.round(fraction));
        }

        return (TrafficSample)newSamples.get(index);
    }

    /**
     * Counts samples with positive receive bytes (mode 1) or send bytes (mode 2); any other mode
     * counts 0. This matches the filter selectPercentile applies.
     */
    private int countSamples(ArrayList<TrafficSample> samples, int mode) {
        int result = 0;

        for (TrafficSample sample : samples) {
            if (mode == 1) {
                if (sample.rxBytes > 0L)
                    ++result;
            } else if (mode == 2) {
                if (sample.txBytes > 0L)
                    ++result;
            }
        }
        return result;
    }

    /**
     * The value in the measured direction becomes ThroughputRv, and the opposite direction's value
     * from the same sample becomes ThroughputRvConcurrent.
     */
    private NetworkTrafficThroughputResult buildThroughputResult(NetworkTechnologyType type, MeasurementDirections direction, TrafficSample sample, int samples, long totalBytes) {
        NetworkTrafficThroughputResult ntr = new NetworkTrafficThroughputResult(InsightCore.getInsightConfig().PROJECT_ID(), InsightCore.getGUID());
        // Binned by the sample's own time and offset, not by the period calendar.
        ntr.TimestampBin = formatTimestampBin(sample.timeInfo);

        // deviceInfo is the one stored by the recordSample call that triggered this flush.
        if (deviceInfo != null) {
            ntr.DeviceInfoOS = deviceInfo.os;
            ntr.DeviceInfoOSVersion = deviceInfo.osVersion;
            ntr.DeviceInfoSimOperator = deviceInfo.simOperator;
            ntr.DeviceInfoSimOperatorName = deviceInfo.simOperatorName;
            ntr.DeviceInfoSimState = deviceInfo.simState;
            ntr.DeviceInfoPowerSaveMode = deviceInfo.powerSaveMode;
        }

        ntr.Technology = type;
        ntr.TrafficDirection = direction;

        if (direction == MeasurementDirections.Downlink) {
            ntr.ThroughputRv = sample.rxBytes;
            ntr.ThroughputRvConcurrent = sample.txBytes;
        } else if(direction == MeasurementDirections.Uplink) {
            ntr.ThroughputRv = sample.txBytes;
            ntr.ThroughputRvConcurrent = sample.rxBytes;
        }

        ntr.Samples = samples;
        ntr.TrafficBytes = totalBytes;

        if (sample.radioInfo != null) {
            ntr.RadioInfo = sample.radioInfo;
        }

        if (sample.wifiInfo != null) {
            ntr.WifiInfo = sample.wifiInfo;
        }

        if (sample.locationInfo != null) {
            ntr.LocationInfo = sample.locationInfo;
        }

        if (sample.timeInfo != null) {
            ntr.TimeInfo = sample.timeInfo;
        }

        // ISP data is attached only to WiFi results.
        if ((ispInfo != null) && (type == NetworkTechnologyType.WiFi)) {
            ntr.IspInfoWifi = ispInfo;
        }

        return ntr;
    }

    private String formatTimestampBin(TimeInfo timeInfo) {
        // TimestampOffset is in hours, converted here to ms: 2.0 becomes 7,200,000.
        int offset = (int)(timeInfo.TimestampOffset * 1000.0D * 60.0D * 60.0D);
        CalendarFields fields = TimeUtils.getCalendarFields(timeInfo.TimestampMillis, offset);
        // Rounds the minute down to its quarter's start, so 37 becomes 30.
        return TimeUtils.getTimestampBin(fields.year, fields.month, fields.day, fields.hour, (int)((fields.minute / 15) + 1 - 1) * 15, 0, 0, true, offset);
    }

    /**
     * Orders samples ascending by receive bytes for selectPercentile; TxBytesComparator does the
     * same for send bytes.
     */
    class RxBytesComparator implements Comparator {
        private RxBytesComparator() {}

        public int compare(Object o1, Object o2)
        {
            return compareRxBytes((TrafficAggregator.TrafficSample)o1, (TrafficAggregator.TrafficSample)o2);
        }

        public int compareRxBytes(TrafficAggregator.TrafficSample sample1, TrafficAggregator.TrafficSample sample2)
        {
            return Long.valueOf(sample1.rxBytes).compareTo(Long.valueOf(sample2.rxBytes));
        }
    }

    class TxBytesComparator implements Comparator {
        private TxBytesComparator() {}

        public int compare(Object o1, Object o2)
        {
            return compareTxBytes((TrafficAggregator.TrafficSample)o1, (TrafficAggregator.TrafficSample)o2);
        }

        public int compareTxBytes(TrafficAggregator.TrafficSample sample1, TrafficAggregator.TrafficSample sample2)
        {
            return Long.valueOf(sample1.txBytes).compareTo(Long.valueOf(sample2.txBytes));
        }
    }

    /**
     * Holds one OperatorTraffic per MCC/MNC pair in insertion order; reset creates a fresh
     * instance for each period.
     */
    class OperatorStats implements Serializable {
        private ArrayList<OperatorTraffic> entries = new ArrayList();

        public OperatorStats() {
        }

        /**
         * Returns the entries as a new array, which the flush loop iterates.
         */
        OperatorTraffic[] getEntries() {
            return entries.toArray(new OperatorTraffic[entries.size()]);
        }

        public void addSample(String mcc, String mnc, long rx, long tx, NetworkGenerations gen, long gen2RxBytes, long gen2TxBytes, RadioInfo radioInfo, LocationInfo locationInfo, TimeInfo timeInfo) {
            getOrCreateEntry(mcc, mnc).addMeasurement(rx, tx, gen, gen2RxBytes, gen2TxBytes, radioInfo, locationInfo, timeInfo);
        }

        /**
         * Linear search by exact string match of both codes; an unknown pair gets a new entry
         * appended.
         */
        private OperatorTraffic getOrCreateEntry(String mcc, String mnc) {
            for (int a = 0; a < entries.size(); a++) {
                OperatorTraffic e = entries.get(a);

                if ((e.mcc.equals(mcc)) && (e.mnc.equals(mnc)))
                    return e;
            }
            OperatorTraffic e = new OperatorTraffic();
            e.mcc = mcc;
            e.mnc = mnc;
            entries.add(e);
            return e;
        }

        /**
         * Traffic of one operator split by generation, with byte counters for the totals and
         * sample lists for the percentiles.
         */
        class OperatorTraffic implements Serializable {
            public String mcc = "";
            public String mnc = "";
            long totalRxBytes = 0L;
            long totalTxBytes = 0L;
            long gen2RxBytes = 0L;
            long gen2TxBytes = 0L;
            long gen3RxBytes = 0L;
            long gen3TxBytes = 0L;
            long gen4RxBytes = 0L;
            long gen4TxBytes = 0L;
            ArrayList<TrafficSample> gen2Samples = new ArrayList();
            ArrayList<TrafficSample> gen3Samples = new ArrayList();
            ArrayList<TrafficSample> gen4Samples = new ArrayList();

            public OperatorTraffic() {
            }

            /**
             * The generation counters and totals add the gen2RxBytes and gen2TxBytes arguments,
             * while the samples take rx and tx. A sample is kept only if either is positive, and a
             * generation other than these three adds only to the totals.
             */
            public void addMeasurement(long rx, long tx, NetworkGenerations gen, long gen2RxBytes, long gen2TxBytes, RadioInfo radioInfo, LocationInfo locationInfo, TimeInfo timeInfo) {
                if (gen == NetworkGenerations.Gen2) {
                    this.gen2RxBytes += gen2RxBytes;
                    this.gen2TxBytes += gen2TxBytes;

                    if ((rx > 0L) || (tx > 0L))
                        gen2Samples.add(new TrafficSample(rx, tx, null, radioInfo, locationInfo, timeInfo));
                }
                else if (gen == NetworkGenerations.Gen3) {
                    gen3RxBytes += gen2RxBytes;
                    gen3TxBytes += gen2TxBytes;

                    if ((rx > 0L) || (tx > 0L))
                        gen3Samples.add(new TrafficSample(rx, tx, null, radioInfo, locationInfo, timeInfo));
                }
                else if (gen == NetworkGenerations.Gen4) {
                    gen4RxBytes += gen2RxBytes;
                    gen4TxBytes += gen2TxBytes;

                    if ((rx > 0L) || (tx > 0L))
                        gen4Samples.add(new TrafficSample(rx, tx, null, radioInfo, locationInfo, timeInfo));
                }
                totalRxBytes += gen2RxBytes;
                totalTxBytes += gen2TxBytes;
            }
        }
    }

    /**
     * One traffic measurement with its context. Mobile samples pass a null WifiInfo, so their ssid
     * stays "", as it does when WifiSSID_Full is null.
     */
    class TrafficSample implements Serializable {
        long rxBytes;
        long txBytes;
        WifiInfo wifiInfo;
        RadioInfo radioInfo;
        LocationInfo locationInfo;
        TimeInfo timeInfo;
        String ssid = "";

        /**
         * Placeholder returned by selectPercentile when nothing qualifies, with zero bytes and
         * empty info objects.
         */
        TrafficSample()
        {
            this.wifiInfo = new WifiInfo();
            this.radioInfo = new RadioInfo();
            this.locationInfo = new LocationInfo();
            this.timeInfo = new TimeInfo();
        }

        TrafficSample(long rx, long tx, WifiInfo wifiInfo, RadioInfo radioInfo, LocationInfo locationInfo, TimeInfo timeInfo) {
            this.rxBytes = rx;
            this.txBytes = tx;
            this.wifiInfo = wifiInfo;
            this.radioInfo = radioInfo;
            this.locationInfo = locationInfo;
            this.timeInfo = timeInfo;

            if ((wifiInfo == null) || (wifiInfo.WifiSSID_Full == null))
                return;
            ssid = wifiInfo.WifiSSID_Full;
        }
    }
}
