/*
 * Runs two network measurements: a UDP echo test in measureQoS that yields latency, jitter and
 * packet loss, and a download-then-upload throughput pair in runTestPair. In measureQoS a receiver
 * thread collects one-byte replies on the shared socket while the caller sends numbered one-byte
 * probes. The caller then polls every 20 ms until the receiver sets measurementDone, the deadline
 * passes or RunState reports cancellation. Arrival times and sequence numbers are deduplicated and
 * matched against send times in calculateServerResponseMeasures. Successful results are returned
 * in a Bundle and also pushed to static RemoteConfigReset setters; on several failure paths
 * resetMeasurements writes the base error code there instead.
 */
package com.pritavex.sdk.framework;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Iterator;

class UdpQoSTester {

    private static final String TAG = "TTQoSHelperFunctions";

    /**
     * These locks are static, so each one serializes its step across all instances: udpLock the
     * calculation, threadLock receiver start, stopLock receiver stop and bundleLock a throughput
     * pair.
     */
    private static final Object udpLock = new Object();
    private static final Object threadLock = new Object();
    private static final Object stopLock = new Object();
    private static final Object bundleLock = new Object();

    /**
     * Non-null only between startReceiver and stopReceiver; stopReceiver nulls it before
     * interrupting, so a second stop, as in measureQoS's finally block, does nothing.
     */
    private volatile Thread receiverThread;
    /**
     * Assigned on the receiver thread once its Looper exists; quitting that Looper ends
     * Looper.loop so the thread can finish.
     */
    private Handler looperHandler;
    /**
     * Set by the receiver thread when at least one reply arrived and polled by measureQoS; it is
     * volatile so the poll sees the write.
     */
    private volatile boolean measurementDone;
    /**
     * Read by the receiver thread when it runs, so measureQoS assigns it before calling
     * startReceiver.
     */
    private DatagramSocket socket;
    /**
     * Filled by the receiver thread and read by measureQoS after measurementDone turns true.
     */
    private Bundle resultBundle;

    UdpQoSTester() {
        this.socket = null;
        this.measurementDone = false;
    }

    /**
     * An empty list yields {0} rather than an empty array, so callers test element 0 against zero
     * to detect no data. Byte values unbox and widen with their sign, so -128..127 stay as they
     * are.
     */
    private static int[] byteListToIntArray(ArrayList<Byte> byteList) {
        int[] intArray = new int[byteList.size()];
        if (byteList.size() > 0) {
            Iterator<Byte> it = byteList.iterator();
            for (int i = 0; i < intArray.length; i++) {
                intArray[i] = it.next();
            }
        } else {
            intArray = new int[]{0};
        }
        return intArray;
    }

    /**
     * Uses the same {0} placeholder for an empty list, so with no replies the TIME array reads as
     * [0], which measureQoS and ReceiverThread treat as nothing received.
     */
    private static long[] longListToLongArray(ArrayList<Long> byteList) {
        long[] longArray = new long[byteList.size()];
        if (byteList.size() > 0) {
            Iterator<Long> it = byteList.iterator();
            for (int i = 0; i < longArray.length; i++) {
                longArray[i] = it.next();
            }

        } else {
            longArray = new long[]{0};
        }
        return longArray;
    }

    private static int[] intListToIntArray(ArrayList<Integer> byteList) {
        int[] intArray = new int[byteList.size()];
        if (byteList.size() > 0) {
            Iterator<Integer> it = byteList.iterator();
            for (int i = 0; i < intArray.length; i++) {
                intArray[i] = it.next();
            }
        } else {
            intArray = new int[]{0};
        }
        return intArray;
    }

    /**
     * Builds the QoS failure bundle: passed is always false and every numeric measure holds one
     * error code, the base one when qosfailed is true and the half one otherwise. qosTestStopped
     * is copied through, and the server DNS and IP are empty.
     */
    static Bundle createEmptyResult(boolean qosTestStopped,
                                    boolean qosfailed) {
        Bundle qosresult = new Bundle();

        double errorCode;

        if (qosfailed) {
            errorCode = TestConfiguration.getBaseErrorCode();
        } else {
            errorCode = TestConfiguration.getHalfErrorCode();
        }

        qosresult.putBoolean(TestConfiguration.getQoSTestStoppedKey(), qosTestStopped);
        qosresult.putBoolean(TestConfiguration.getPassedKey(), false);
        qosresult.putDouble(TestConfiguration.getAvgJitterKey(), (double) errorCode);
        qosresult.putDouble(TestConfiguration.getMaxJitterKey(), (double) errorCode);
        qosresult.putDouble(TestConfiguration.getMinJitterKey(), (double) errorCode);
        qosresult.putDouble(TestConfiguration.getAvgLatencyKey(), (double) errorCode);
        qosresult.putDouble(TestConfiguration.getMaxLatencyKey(), (double) errorCode);
        qosresult.putDouble(TestConfiguration.getMinLatencyKey(), (double) errorCode);
        // Packets sent is an int key, so the cast narrows the error code.
        qosresult.putInt(TestConfiguration.getPacketsSentKey(), (int) errorCode);
        qosresult.putDouble(TestConfiguration.getPacketsLostKey(), (double) errorCode);
        qosresult.putDouble(TestConfiguration.getPacketLossPercentKey(), (double) errorCode);
        qosresult.putDouble(TestConfiguration.getPacketsOutOfSeqKey(), (double) errorCode);
        qosresult.putDouble(TestConfiguration.getPacketsDiscardedKey(), (double) errorCode);
        qosresult.putDouble(TestConfiguration.getPacketDiscardPercentKey(), (double) errorCode);
        qosresult.putString(TestConfiguration.getServerResponseDnsKey(), "");
        qosresult.putString(TestConfiguration.getServerResponseIpKey(), "");

        return qosresult;
    }


    /**
     * Builds the throughput failure bundle with both throughput keys set to one error code and
     * empty host strings. The passed key is written only when setPassedToFalse is true; otherwise
     * readers get their getBoolean default.
     */
    static Bundle createEmptyErrorBundle(boolean stopTest,
                                         boolean setPassedToFalse) {
        Bundle result = new Bundle();
        double errorCode;

        if (setPassedToFalse) {
            errorCode = TestConfiguration.getBaseErrorCode();
            result.putBoolean(TestConfiguration.getPassedKey(), false);
        } else {
            errorCode = TestConfiguration.getHalfErrorCode();
        }

        result.putString(TestConfiguration.getDltpDnsKey(), "");
        result.putString(TestConfiguration.getDltpIpKey(), "");
        result.putString(TestConfiguration.getUltpDnsKey(), "");
        result.putString(TestConfiguration.getUltpIpKey(), "");
        result.putBoolean(TestConfiguration.getQoSTestStoppedKey(), stopTest);
        result.putDouble(TestConfiguration.getDltpKey(), (double) errorCode);
        result.putDouble(TestConfiguration.getUltpKey(), (double) errorCode);

        return result;

    }

    /**
     * Writes the base error code into every QoS measure held by RemoteConfigReset, the same
     * setters a successful calculation fills, so a failed run does not leave the previous run's
     * values in place.
     */
    static void resetMeasurements() {
        RemoteConfigReset.setAvgJitter(TestConfiguration.getBaseErrorCode());
        RemoteConfigReset.setMaxJitter(TestConfiguration.getBaseErrorCode());
        RemoteConfigReset.setMinJitter(TestConfiguration.getBaseErrorCode());
        RemoteConfigReset.setAvgLatency(TestConfiguration.getBaseErrorCode());
        RemoteConfigReset.setMaxLatency(TestConfiguration.getBaseErrorCode());
        RemoteConfigReset.setMinLatency(TestConfiguration.getBaseErrorCode());
        RemoteConfigReset.setPacketsSent(TestConfiguration.getBaseErrorCode());
        RemoteConfigReset.setPacketsLost(TestConfiguration.getBaseErrorCode());
        RemoteConfigReset.setPacketLossPercent(TestConfiguration.getBaseErrorCode());
        RemoteConfigReset.setPacketsOutOfSequence(TestConfiguration.getBaseErrorCode());
        RemoteConfigReset.setPacketsDiscarded(TestConfiguration.getBaseErrorCode());
        RemoteConfigReset.setPacketDiscardPercent(TestConfiguration.getBaseErrorCode());
    }

    /**
     * Sends numberOfPackets probes to port 10050, sleeping cycleWaitInMS between them, and returns
     * each probe's send time in nanoseconds indexed by its sequence number. Any exception,
     * including an interrupted sleep, stops sending and sets element 0 to 0, which measureQoS
     * reads as failure; entries after the failure stay 0.
     */
    private long[] sendProbes(DatagramSocket socket, String serverDNS, int numberOfPackets, int payloadSize, int cycleWaitInMS) throws InterruptedException {

        long[] sentTime = new long[numberOfPackets];
        try {
            InetAddress target = InetAddress.getByName(serverDNS);
            byte[] sendData = new byte[payloadSize];
            // A single signed byte carries the sequence number, so after 127 it wraps to -128.
            byte packetNumber = 0;
            for (int i = 0; i < numberOfPackets; i++) {
                sendData[0] = packetNumber;
                // Only the first byte of sendData, the sequence number, is sent; payloadSize must
                // be at least 1 for that write.
                DatagramPacket outPacket = new DatagramPacket(sendData, 1, target, 10050);
                // The time is taken before send and stored only after the send succeeds, so a
                // failed send leaves its slot at 0.
                long tmp = System.nanoTime();
                socket.send(outPacket);
                sentTime[i] = tmp;
                packetNumber++;
                Thread.sleep(cycleWaitInMS);
            }
        } catch (IOException ignored) {
            sentTime[0] = 0;
        } catch (Exception ignored) {
            sentTime[0] = 0;
        }
        return sentTime;
    }

    /**
     * ReceiverThread passes its packet count as silenceCycleWaitInMS and its intervalMs as
     * maxWaitTimeInSec, so up to twice the packet count replies are read within that many seconds.
     * The result bundle holds the reply count, arrival times from nanoTime, sequence bytes as ints
     * and the sender's host name and address.
     */
    private Bundle receiveResponses(DatagramSocket socket, int silenceCycleWaitInMS, long maxWaitTimeInSec) {
        int silenceCycles = silenceCycleWaitInMS * 2;
        Bundle bundle = new Bundle();
        byte[] responseBuffer = new byte[1];
        DatagramPacket responsePacket = new DatagramPacket(responseBuffer, 1);
        ArrayList<Long> preliminaryResponseTimes = new ArrayList<>();
        ArrayList<Byte> preliminaryReceivedPackets = new ArrayList<>();
        int packetsReceived = 0;

        long endTime = System.currentTimeMillis() + (maxWaitTimeInSec * 1000L);
        // The deadline is checked only between receives, so a blocked receive can overrun it by up
        // to the socket's 2 s timeout; any exception, including that timeout or a closed socket,
        // ends collection.
        for (int i = 0; i < silenceCycles && (System.currentTimeMillis() < endTime); i++) {
            try {
                socket.receive(responsePacket);
                // The loop breaks on the first failure, so i equals the list size here and add(i,
                // value) appends.
                preliminaryResponseTimes.add(i, System.nanoTime());
                preliminaryReceivedPackets.add(i, responseBuffer[0]);
                packetsReceived++;
            } catch (Exception ignored) {
                break;
            }
        }
        long[] receivedTimes = longListToLongArray(preliminaryResponseTimes);
        int[] receivedPackets = byteListToIntArray(preliminaryReceivedPackets);
        bundle.putString("SERVER DNS", "");
        bundle.putString("SERVER IP", "");
        // The packet's address stays null until a receive succeeds, so with no replies both host
        // strings remain empty; otherwise they describe the last reply's sender.
        if (responsePacket.getAddress() != null) {
            bundle.putString("SERVER DNS", responsePacket.getAddress().getHostName());
            bundle.putString("SERVER IP", responsePacket.getAddress().getHostAddress());
        }
        bundle.putInt("PACKETS RETURNED", packetsReceived);
        bundle.putLongArray("TIME", receivedTimes);
        bundle.putIntArray("PACKET NUMBERS", receivedPackets);
        return bundle;
    }

    /**
     * Runs a UDP QoS test against the given server and measures latency, jitter and packet loss.
     *
     * @param remoteConfig RemoteConfig object which holds the test parameters.
     * @param targetDNS    DNS String of the QoS server that will be contacted.
     * @return Bundle that contains the results of the QoS test.
     */
    synchronized Bundle measureQoS(RemoteConfig remoteConfig, String targetDNS) throws InterruptedException {

        // Filled with error-code values when an exception is caught, which includes non-numeric
        // config values.
        Bundle resultsTotal = new Bundle();
        Bundle initialResults;
        Bundle j;
        try {
            //Initialize socket and receiver
            socket = new DatagramSocket();
            // Bounds each receive on the receiver thread; 2 s without a reply ends collection.
            socket.setSoTimeout(2000);
            // The receiver gets the packet count from getModel() and a wait in seconds from
            // getOsVersion(); the socket must already exist because the thread reads the field.
            startReceiver(Integer.parseInt(remoteConfig.getModel()), Integer.parseInt(remoteConfig.getOsVersion()));
            //Send probes and collect send time
            long[] sentTime = sendProbes(socket, targetDNS, Integer.parseInt(remoteConfig.getModel()), Integer.parseInt(remoteConfig.getManufacturer()), Integer.parseInt(remoteConfig.getLocale()));
            // sendProbes got getModel() as the count, getManufacturer() as the buffer size and
            // getLocale() as the gap in ms; element 0 being 0 means sending failed.
            if (sentTime[0] == 0) {
                stopReceiver();
                j = createEmptyResult(false, true);
                return j;
            }
            // Uses the same getOsVersion() seconds as the receiver's limit; e.g. 10 gives a 10,000
            // ms deadline counted from after sending finished.
            long endTimeInMS = System.currentTimeMillis() + (Integer.parseInt(remoteConfig.getOsVersion()) * 1000);
            while (!measurementDone) {
                if (System.currentTimeMillis() >= endTimeInMS || RunState.isCancelled()) {
                    sentTime[0] = 0;
                    stopReceiver();
                    resetMeasurements();
                    // The stopped value mirrors the cancellation state; passed is false either
                    // way.
                    return createEmptyResult(RunState.isCancelled(), true);

                }

                // wait releases this object's monitor while pausing; nothing in this class calls
                // notify, so this is a 20 ms poll of the volatile flag.
                wait(20);
            }

            stopReceiver();
            // Cleared so a later call on the same instance waits for its own receiver.
            measurementDone = false;

            long[] responseTimes = resultBundle.getLongArray("TIME");
            // An empty reply list arrives as {0}, so element 0 being 0 means no replies.
            boolean responsesReceived = responseTimes != null && responseTimes[0] != 0;

            if (responsesReceived) {
                String serverIP = resultBundle.getString("SERVER IP");
                int[] responsePackets = resultBundle.getIntArray("PACKET NUMBERS");
                resultBundle = new Bundle(); //Clear previous bundle data.
                initialResults = calculateServerResponseMeasures(remoteConfig, responseTimes, sentTime, responsePackets);

                // null means the calculation threw; the error-code bundle then stands in, and its
                // false passed value survives the line below.
                if (initialResults == null) {
                    resetMeasurements();
                    initialResults = createEmptyResult(false, true);
                }

                initialResults.putString(TestConfiguration.getServerResponseDnsKey(), targetDNS);
                initialResults.putString(TestConfiguration.getServerResponseIpKey(), serverIP);
                initialResults.putBoolean(TestConfiguration.getQoSTestStoppedKey(), false);
                // Keeps an existing false and otherwise defaults to true; calculated bundles carry
                // no passed key, so a successful calculation yields true.
                initialResults.putBoolean(TestConfiguration.getPassedKey(), initialResults.getBoolean(TestConfiguration.getPassedKey(), true));

                return initialResults;
            } else {
                resetMeasurements();
                resultsTotal = createEmptyResult(false, true);
            }
        } catch (SocketException ignored) {
            resultsTotal = createEmptyResult(false, true);
        } catch (Exception ignored) {
            resultsTotal = createEmptyResult(false, true);
        } finally {
            // Runs on every path, including early returns, so the receiver is stopped and the
            // socket is closed once the method exits.
            stopReceiver();
            // Null before any socket was created; a socket from an earlier run that is already
            // closed is skipped.
            if ((socket != null) && (!socket.isClosed())) {
                socket.close();
            }
        }
        return resultsTotal;
    }

    /**
     * Calculates latency, jitter and packet loss measures from the UDP response times.
     *
     * @param remoteConfig   RemoteConfig object which holds the test parameters.
     * @param responseTimes  Array of times when udp packets from the QoS server were received.
     * @param sentTimeArray2 Array of times when udp packets were sent to the QoS server.
     * @param receivedPacket Sequence numbers of the received packets.
     * @return Bundle that contains the results of the QoS test, or null if they could not be calculated.
     */
    private Bundle calculateServerResponseMeasures(RemoteConfig remoteConfig, long[] responseTimes,
                                                   long[] sentTimeArray2, int[] receivedPacket) {

        synchronized (udpLock) {

            double realMinLatencyForDB = TestConfiguration.getBaseErrorCode();
            double realMaxLatencyForDB = TestConfiguration.getBaseErrorCode();

            double realMinJitterForDB = TestConfiguration.getBaseErrorCode();
            double realMaxJitterForDB = TestConfiguration.getBaseErrorCode();
            double realAvgJitterForDB = TestConfiguration.getBaseErrorCode();

            double realAvgLatencyForDB = TestConfiguration.getBaseErrorCode();

            try {

                // Duplicates are dropped first, keeping each sequence number's first arrival and
                // its time.
                Bundle extractionResults = extractReceivedPackets(responseTimes, receivedPacket);
                responseTimes = extractionResults.getLongArray("ReceivedTimes");
                receivedPacket = extractionResults.getIntArray("ReceivedPackets");
                if (responseTimes != null && receivedPacket != null) {
                    long currentLatency = 0;
                    long previousLatency = 0;
                    long totalLatency = 0;
                    long currentJitter;
                    long totalJitter = 0;
                    long minJitter = 0;
                    long maxJitter = 0;
                    long minLatency = 0;
                    long maxLatency = 0;
                    boolean firstJitterCalculation = true;
                    boolean firstLatencyCalculation = true;
                    int outOfOrderPackets = 0;

                    int packetNo = 0;
                    int latencyPlotTally = 0;
                    int jitterPlotTally = 0;

                    // Walks replies in arrival order, expecting each sequence number to be one
                    // more than the last. E.g. sequences 0, 1, 3: 0 seeds latency, 1 matches and
                    // adds a jitter sample, and 3 is not the expected 2, so it resyncs, counts as
                    // out of order and adds latency only.
                    for (int i = 0; i < responseTimes.length; i++) {
                        if (firstLatencyCalculation) {
                            packetNo = receivedPacket[i]; //pick packetNo
                            currentLatency = (long) (responseTimes[i] - sentTimeArray2[packetNo]);
                            // Halving the round trip gives a one-way estimate in nanoseconds; sent
                            // times are indexed by the sequence byte, so a send and its reply are
                            // paired by number, not by position.
                            currentLatency = currentLatency / 2;
                            previousLatency = currentLatency;
                            firstLatencyCalculation = false;
                            latencyPlotTally++;
                            totalLatency += currentLatency;
                            minLatency = currentLatency;
                            maxLatency = currentLatency;
                        } else {
                            packetNo++;
                            if (packetNo == receivedPacket[i]) {
                                currentLatency = (long) (responseTimes[i] - sentTimeArray2[receivedPacket[i]]);
                                currentLatency = currentLatency / 2;
                                // Jitter is the change in one-way latency between consecutive
                                // in-sequence replies.
                                currentJitter = Math.abs(currentLatency - previousLatency);
                                if (firstJitterCalculation) {
                                    maxJitter = currentJitter;
                                    minJitter = currentJitter;
                                    firstJitterCalculation = false;
                                }
                                totalJitter += currentJitter;
                                jitterPlotTally++;
                                totalLatency += currentLatency;
                                latencyPlotTally++;

                                if (currentLatency < minLatency) {
                                    minLatency = currentLatency;
                                }

                                if (currentLatency > maxLatency) {
                                    maxLatency = currentLatency;
                                }

                                if (currentJitter < minJitter) {
                                    minJitter = currentJitter;
                                }

                                if (currentJitter > maxJitter) {
                                    maxJitter = currentJitter;
                                }

                                previousLatency = currentLatency;
                            } else {
                                //if packets come in out of order
                                packetNo = receivedPacket[i];
                                // Any mismatch resyncs, including a gap left by a lost probe; this
                                // reply counts toward latency and outOfOrderPackets but gives no
                                // jitter sample.
                                currentLatency = (long) (responseTimes[i] - sentTimeArray2[packetNo]);
                                currentLatency = currentLatency / 2;
                                totalLatency += currentLatency;
                                if (currentLatency < minLatency) {
                                    minLatency = currentLatency;
                                }
                                if (currentLatency > maxLatency) {
                                    maxLatency = currentLatency;
                                }
                                // The next in-sequence reply's jitter is measured against this
                                // one.
                                previousLatency = currentLatency;
                                latencyPlotTally++;
                                outOfOrderPackets++;
                            }
                        }
                    }
                    // With a single reply there is no jitter sample, so the jitter measures keep
                    // the base error code.
                    if (jitterPlotTally != 0) {
                        // Integer division truncates to whole nanoseconds before the conversion to
                        // milliseconds: 3,000,001 ns over 2 samples gives 1,500,000 ns, then 1.5
                        // ms. Min and max are divided as doubles.
                        realAvgJitterForDB = (double) (totalJitter / jitterPlotTally);
                        realAvgJitterForDB = realAvgJitterForDB / 1000000;

                        realMinJitterForDB = (double) minJitter / 1000000;
                        realMaxJitterForDB = (double) maxJitter / 1000000;
                    }
                    if (latencyPlotTally != 0) {
                        realAvgLatencyForDB = (double) (totalLatency / latencyPlotTally);
                        realAvgLatencyForDB = realAvgLatencyForDB / 1000000;

                        realMinLatencyForDB = (double) minLatency / 1000000;
                        realMaxLatencyForDB = (double) maxLatency / 1000000;
                    }

                    double packetLossPercent,
                            discardedPacketPercent;

                    int packetCount = Integer.parseInt(remoteConfig.getModel());
                    // Loss counts unique replies against the configured packet count; e.g. 10 sent
                    // and 8 unique replies with 1 out of order gives 2 lost (20%) and 3 discarded
                    // (30%).
                    int packetsDiscarded = packetCount - latencyPlotTally;
                    int packetsIgnored = packetsDiscarded + outOfOrderPackets;


                    packetLossPercent = ((double) (packetsDiscarded * 100)) / ((double) packetCount);

                    discardedPacketPercent = ((double) (packetsIgnored * 100)) / ((double) packetCount);

                    // Stored in RemoteConfigReset as well as returned, overwriting whatever
                    // resetMeasurements or an earlier run left there.
                    RemoteConfigReset.setAvgJitter(realAvgJitterForDB);
                    RemoteConfigReset.setMaxJitter(realMaxJitterForDB);
                    RemoteConfigReset.setMinJitter(realMinJitterForDB);
                    RemoteConfigReset.setAvgLatency(realAvgLatencyForDB);
                    RemoteConfigReset.setMaxLatency(realMaxLatencyForDB);
                    RemoteConfigReset.setMinLatency(realMinLatencyForDB);
                    RemoteConfigReset.setPacketsSent(packetCount);
                    RemoteConfigReset.setPacketsLost(packetsDiscarded);
                    RemoteConfigReset.setPacketLossPercent(packetLossPercent);
                    RemoteConfigReset.setPacketsOutOfSequence(outOfOrderPackets);
                    RemoteConfigReset.setPacketsDiscarded(packetsIgnored);
                    RemoteConfigReset.setPacketDiscardPercent(discardedPacketPercent);

                    Bundle j = new Bundle();

                    j.putDouble(TestConfiguration.getAvgJitterKey(), realAvgJitterForDB);
                    j.putDouble(TestConfiguration.getMaxJitterKey(), realMaxJitterForDB);
                    j.putDouble(TestConfiguration.getMinJitterKey(), realMinJitterForDB);
                    j.putDouble(TestConfiguration.getAvgLatencyKey(), realAvgLatencyForDB);
                    j.putDouble(TestConfiguration.getMaxLatencyKey(), realMaxLatencyForDB);
                    j.putDouble(TestConfiguration.getMinLatencyKey(), realMinLatencyForDB);
                    j.putInt(TestConfiguration.getPacketsSentKey(), packetCount);
                    j.putDouble(TestConfiguration.getPacketsLostKey(), packetsDiscarded);
                    j.putDouble(TestConfiguration.getPacketLossPercentKey(), packetLossPercent);
                    j.putDouble(TestConfiguration.getPacketsOutOfSeqKey(), outOfOrderPackets);
                    j.putDouble(TestConfiguration.getPacketsDiscardedKey(), packetsIgnored);
                    j.putDouble(TestConfiguration.getPacketDiscardPercentKey(), discardedPacketPercent);

                    return j;
                } else {
                    return null;
                }
            } catch (Exception e) {
                // Failures are logged as warnings and fall through to return null, which
                // measureQoS replaces with an error-code bundle.
                SessionRegistry.log(LogLevel.WARNING.value, getClass().getName(), "calculateServerResponseMeasures failed: " + e.getMessage(), e);
            }
        }
        return null;
    }

    /**
     * Keeps the first arrival of each sequence number, with its time, in arrival order; every
     * later repeat, adjacent or not, only raises the NumberOfDuplicates count. Empty input yields
     * {0} arrays.
     */
    private Bundle extractReceivedPackets(long[] responseTimes, int[] receivedPacket) {

        ArrayList<Integer> packet_sequence = new ArrayList<>();
        ArrayList<Integer> receivedPackets = new ArrayList<>();
        ArrayList<Long> receivedTimes = new ArrayList<>();

        int duplicateNonConsecutivePackets = 0;
        int pos = 0;
        for (int aReceivedPacket : receivedPacket) {
            if (packet_sequence.contains(aReceivedPacket)) {
                duplicateNonConsecutivePackets++;
            } else {
                packet_sequence.add(aReceivedPacket);
                receivedPackets.add(aReceivedPacket);
                receivedTimes.add(responseTimes[pos]);
            }
            pos++;
        }
        long[] onlyReceivedTimes = longListToLongArray(receivedTimes);
        int[] onlyReceivedPackets = intListToIntArray(receivedPackets);
        Bundle b = new Bundle();
        b.putLongArray("ReceivedTimes", onlyReceivedTimes);
        b.putIntArray("ReceivedPackets", onlyReceivedPackets);
        b.putInt("NumberOfDuplicates", duplicateNonConsecutivePackets);

        return b;
    }

    /**
     * Starts the receiver only if none is running, so a second call during a run does nothing.
     */
    private void startReceiver(int numberOfPackets, int cycleWaitInMS) {
        synchronized (threadLock) {
            if (receiverThread == null) {
                receiverThread = new Thread(new ReceiverThread(numberOfPackets, cycleWaitInMS));
                receiverThread.setName("TURec-t-0");
                receiverThread.start();
            }
        }
    }

    /**
     * The receiver blocks in Looper.loop after collecting; quitting that Looper returns from loop
     * so the thread can end.
     */
    private void stopReceiver() {
        synchronized (stopLock) {
            if (receiverThread != null) {
                Thread tmpThread = receiverThread;
                receiverThread = null;
                tmpThread.interrupt();
                if (looperHandler != null) {
                    looperHandler.getLooper().quit();
                }
            }

        }
    }

    /**
     * Downloads, then uploads, a test file chosen by the TestSize id parsed from getSdkKey(): the
     * download comes from targetDNS[0] plus the file's download path, and the upload goes to
     * targetDNS[1]. If either step fails, by a null result or a throughput equal to the base error
     * code, an error bundle with stopped true and passed false is returned at once and the rest is
     * skipped. Unparseable config numbers throw NumberFormatException to the caller.
     */
    Bundle runTestPair(Context context, RemoteConfig remoteConfig, String[] targetDNS) {
        Bundle resultsTotal;
        synchronized (bundleLock) {
            resultsTotal = new Bundle();
            boolean downloadTest;
            boolean uploadTest;
            TransferTestFile fileRandomizer = new TransferTestFile(TestSize.fromId(Integer.parseInt(remoteConfig.getSdkKey())));
            String downloadURL = targetDNS[0] + fileRandomizer.getDownloadPath();
            String uploadURL = targetDNS[1];
            // Only CONTINUOUS_TEST sets loggAll, which is passed to both transfers.
            boolean loggAll = TestSize.fromId(Integer.parseInt(remoteConfig.getSdkKey())) == TestSize.CONTINUOUS_TEST;
            // The value parsed from getAppVersion() is multiplied by 1000 before being passed; the
            // upload uses getAppName() the same way.
            Bundle throughputResult = ThroughputTester.downloadTest(context, downloadURL, Integer.parseInt(remoteConfig.getAppVersion()) * 1000, loggAll);
            if (throughputResult != null && throughputResult.getDouble(TestConfiguration.getDltpKey()) != TestConfiguration.getBaseErrorCode()) {
                downloadTest = true;

            } else {
                throughputResult = createEmptyErrorBundle(true, true);
                return throughputResult;
            }

            Bundle uploadResult1 = ThroughputTester.uploadTest(fileRandomizer.getUploadPayload(), uploadURL, context, Integer.parseInt(remoteConfig.getAppName()) * 1000, loggAll);
            if (uploadResult1 != null && uploadResult1.getDouble(TestConfiguration.getUltpKey()) != TestConfiguration.getBaseErrorCode()) {
                uploadTest = true;

            } else {
                uploadResult1 = createEmptyErrorBundle(true, true);
                return uploadResult1;
            }

            if (downloadTest && uploadTest) {
                double downstreamTP = throughputResult.getDouble(TestConfiguration.getDltpKey());
                double upstreamTP = uploadResult1.getDouble(TestConfiguration.getUltpKey());
                RemoteConfigReset.setDownloadThroughput(downstreamTP);
                RemoteConfigReset.setUploadThroughput(upstreamTP);
                // Download keys go in first, so a key present in both bundles ends up with the
                // upload value.
                resultsTotal.putAll(throughputResult);
                resultsTotal.putAll(uploadResult1);
                resultsTotal.putBoolean(TestConfiguration.getQoSTestStoppedKey(), false);
                resultsTotal.putBoolean(TestConfiguration.getPassedKey(), true);
            }
        }
        return resultsTotal;
    }

    /**
     * Runs on its own thread: it prepares a Looper, collects replies into resultBundle, raises
     * measurementDone only if a reply arrived, then stays in Looper.loop until stopReceiver quits
     * it.
     */
    class ReceiverThread implements Runnable {
        private int packetCount;
        private int intervalMs;

        protected ReceiverThread(int packetCount, int intervalMs) {
            this.packetCount = packetCount;
            this.intervalMs = intervalMs;
        }

        @Override
        public void run() {
            // A Looper must be prepared on this thread before new Handler() can bind to it.
            Looper.prepare();
            looperHandler = new Handler();
            resultBundle = receiveResponses(socket, packetCount, intervalMs);
            long[] responseTimes = resultBundle.getLongArray("TIME");
            // Written after resultBundle, so this volatile write publishes the bundle; with no
            // replies it stays false and measureQoS waits out its deadline.
            measurementDone = responseTimes != null && responseTimes[0] != 0;
            Looper.loop();
        }
    }
}
