/*
 * Measures upload and download throughput over HTTP or HTTPS. It streams a payload and reads
 * Android's TrafficStats byte counters before, during and after the transfer. Upload methods send
 * random blocks in a fixed-length PUT, and download methods read the response body in a loop. Both
 * pass counter samples to computeUploadSpeed or computeDownloadSpeed, which write a
 * kilobit-per-second rate and a byte count into a Bundle that starts out holding the base error
 * code. With stability checking on, each periodic sample is compared with the previous one, and a
 * test can end early once enough consecutive samples stay within the change threshold. Counter
 * baselines, latest readings and stability counters live in static fields shared by every call, so
 * the compute methods depend on their callers setting the baseline before the loop and moving it
 * forward after each check.
 */
package com.pritavex.sdk.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Bundle;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Every member is static and all measurement state sits in static fields, so the class needs no
 * instance. The suppression covers lint's checks on newer Android API calls made inside.
 */
@SuppressLint({ "NewApi" })
class ThroughputTester {
  private static final String LOG_TAG = "TTQoSFileIO";
  // Rx counter reading from the previous stability check, or from the start of a download.
  // computeDownloadSpeed subtracts it from the new reading, and the download loops move it forward
  // after each check.
  private static long lastRxBytes = 0;
  // Tx counter reading from the previous upload check. computeUploadSpeed subtracts it from the
  // new reading to get the size of the latest span.
  private static long lastTxBytes = 0;
  // Tx counter reading taken when an upload starts. It stays fixed for the whole test, so
  // computeUploadSpeed can report the cumulative rate since the start.
  private static long startTxBytes = 0;
  // Latest Rx reading. computeDownloadSpeed writes it, and the download loops copy it into
  // lastRxBytes after each check.
  private static long currentRxBytes = 0;
  // Latest Tx reading. computeUploadSpeed writes it during checks, and the upload methods write it
  // again after the last block.
  private static long currentTxBytes = 0;
  // Holds the byte count of the previous download span, not a rate. The next stability check
  // measures its percentage change against this value. No test start clears it.
  private static double lastDownloadRate = 0.0;
  // Byte count of the previous upload span, used in the same way as lastDownloadRate for the
  // upload stability comparison.
  private static double lastUploadRate = 0.0;
  // Number of consecutive upload checks within the change threshold. An unstable span or a
  // non-positive rate sets it back to 0.
  private static int uploadStableCount = 0;
  // Number of consecutive download checks within the change threshold. An unstable span or an
  // undetectable rate sets it back to 0.
  private static int downloadStableCount = 0;
  // One generator shared by both upload methods to fill every payload block with random bytes.
  private static Random random = new Random();

  // Sends fileSize bytes to uploadUrl and returns the rate in kilobits per second plus the byte
  // count. On failure, timeout or cancellation both values hold the base error code. The timeout
  // is in milliseconds, because it is added to currentTimeMillis. The running flag is set for the
  // whole call and cleared in finally. With checkStability set, the method can return
  // computeUploadSpeed's bundle before the whole body is sent.
  static Bundle uploadTest(int fileSize, String uploadUrl, Context context,
      int timeout, boolean checkStability) {
    //
    // Default the returned Bundle
    Bundle returnBundle = new Bundle();
    // Both values start at the error code, so every early return reports failure unless a real
    // rate is written later.
    returnBundle.putDouble(TestConfiguration.getUltpKey(),
        TestConfiguration.getBaseErrorCode());
    returnBundle.putDouble(TestConfiguration.getUltpBytesKey(),
        TestConfiguration.getBaseErrorCode());
    // Host and address start empty. They are filled only after the URL parses and, for the
    // address, after the name lookup succeeds.
    returnBundle.putString(TestConfiguration.getUltpDnsKey(), "");
    returnBundle.putString(TestConfiguration.getUltpIpKey(), "");

    //
    // Indicate that a test is now running
    RunState.setTestRunning(true);

    DataOutputStream out = null;
    try {
      //
      // Determine the type of traffic
      int connectionType = TimeUtils.getNetworkType(context);
      // The status picks which counter pair getTxBytes reads for the rest of the test: 1 for this
      // app's uid, 2 for the whole device.
      int trafficStatus = ThroughputTester.getTrafficStatus(connectionType);
      // network type 0 falls back to the device totals
      if (connectionType == 0) {
        trafficStatus = 2;
      }

      //
      // If we can't detect UL speed...
      if (trafficStatus == 3) {
        // Without any Tx counter no rate can be derived, so the error bundle returns before a
        // connection opens. The return is inside try, so finally still clears the running flag.
        return returnBundle;
      }

      //
      // Initialize the end byte count to 0
      currentTxBytes = 0;

      // A malformed URL throws here and lands in its own catch, leaving both error codes in place.
      URL url = new URL(uploadUrl);

      // grab dns
      returnBundle.putString(TestConfiguration.getUltpDnsKey(), url.getHost());

      // grab IP address
      try {
        // This lookup only fills the reported address. If it fails, the failure is logged and the
        // test carries on with the address left empty.
        InetAddress inetAddress = InetAddress.getByName(url.getHost());
        returnBundle.putString(TestConfiguration.getUltpIpKey(),
            inetAddress.getHostAddress());
      } catch (Exception e) {
        SessionRegistry.log(LogLevel.INFO.value, LOG_TAG,
            "Network resolution failed:1", e);
      }

      URLConnection conn = url.openConnection();
      HttpURLConnection httpConn;

      // Check to see if this is HTTPS
      if (conn instanceof HttpsURLConnection) {
        // HTTPS..
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key and trust managers make the context use the platform's default ones. The fresh
        // TLS context's socket factory replaces the connection's own.
        sslContext.init(null, null, new SecureRandom());
        ((HttpsURLConnection) conn).setSSLSocketFactory(sslContext
            .getSocketFactory());
        httpConn = (HttpsURLConnection) conn;
      } else {
        // HTTP..
        httpConn = (HttpURLConnection) conn;
      }

      // doOutput must be set before the output stream is requested, or the connection will not
      // accept a request body.
      httpConn.setDoOutput(true);
      httpConn.setRequestMethod("PUT");
      httpConn.setRequestProperty("Content-Type", "text/plain");
      httpConn.setRequestProperty("Content-Length", String.valueOf(fileSize));
      // Fixed-length mode streams the body as it is written instead of buffering all of it. The
      // stream rejects writes beyond fileSize bytes in total, and a negative fileSize throws here,
      // which ends in the general catch.
      httpConn.setFixedLengthStreamingMode(fileSize);

      // These cover connecting and reading the reply only. Writes are bounded solely by the
      // deadline check between blocks.
      httpConn.setConnectTimeout(RunState.getConnectTimeout());
      httpConn.setReadTimeout(RunState.getReadTimeout());

      // The body is built as 1024-byte blocks, rounded up, and only part of the last block may be
      // written. For example, 10240 gives 10 blocks.
      byte[][] buffer = new byte[(fileSize + 1023) / 1024][1024];
      // Each block is a fresh random array, and the whole payload sits in memory before the output
      // stream is opened. A fileSize of 0 makes no blocks, so the write loop is skipped and an
      // empty PUT is sent.
      for (int i = 0; i < buffer.length; i++) {
        // fill buffer
        byte[] temp = new byte[1024];
        random.nextBytes(temp);
        buffer[i] = temp;
      }

      //
      // Initial sent byte count
      long totalStartTxBytes = getTxBytes
          (trafficStatus, connectionType);
      // The baseline must be read before any byte is written. An error-code reading ends the test
      // with the default bundle.
      if (totalStartTxBytes == TUException.getErrorCode()) {
        return returnBundle;
      }
      // Storing the baseline statically lets computeUploadSpeed use the same starting point for
      // its cumulative rate.
      startTxBytes = totalStartTxBytes;

      //
      // Write the stream to the connection
      final long startTime = System.currentTimeMillis();
      // Starting lastTxBytes at the baseline makes the first stability span run from the start of
      // the test.
      lastTxBytes = totalStartTxBytes;

      final long duration = timeout;
      // If data saver is on, give more time for test to run
      final long startTimePlusDuration;
      // With data saver on, the deadline gains the default timeout. For example, a start of 0 ms,
      // timeout 10000 and default 5000 give a deadline at 15000 ms instead of 10000.
      if (DataSaverUtils.isDataSaverOn(TestConfiguration.getAppContext())) {
        startTimePlusDuration = startTime + duration + TestConfiguration
            .getDefaultTimeoutMs();
      } else {
        startTimePlusDuration = startTime + duration;
      }
      // Time of the last stability check
      long tempEndTime = startTime;

      // Requesting the output stream opens the connection, so the connect timeout applies here.
      out = new DataOutputStream(httpConn.getOutputStream());

      // Elapsed time for the rate comes from the monotonic nanoTime clock. Wall-clock milliseconds
      // are used only for the deadline and the check intervals.
      long upStartTime = System.nanoTime();
      int tempFileSize = fileSize;
      int position = 0;
      // The remaining size drops by a full block each pass, even when less is written. For
      // fileSize 2500 it goes 2500, 1476, 452 and then -572, so three writes of 1024, 1024 and 452
      // bytes use blocks 0, 1 and 2.
      while (tempFileSize > 0) {
        long currentTime = System.currentTimeMillis();
        out.write(buffer[position], 0, Math.min(1024, tempFileSize));
        tempFileSize -= 1024;
        position += 1;
        // The deadline and cancellation are checked only after a block is written, so a write that
        // blocks delays the check.
        if (System.currentTimeMillis() >= startTimePlusDuration
            || RunState.isCancelled()) {
          // Cancellation returns the error bundle without logging. A timeout sets the same error
          // values and logs the reason.
          if (RunState.isCancelled()) {
            out.flush();
            out.close();
            return returnBundle;
          } else {
            //
            // Handle timeouts
            returnBundle.putDouble(TestConfiguration
                    .getUltpKey(),
                TestConfiguration.getBaseErrorCode());
            returnBundle.putDouble(
                TestConfiguration.getUltpBytesKey(),
                TestConfiguration.getBaseErrorCode());
            out.flush();
            out.close();
            SessionRegistry.log(LogLevel.INFO.value, LOG_TAG,
                "UL TP was canceled due to TIMEOUT", null);
            return returnBundle;
          }
        }

        //
        // Check to see if the byte sent rate is stable
        if (checkStability
            && (currentTime - tempEndTime) >= RunState.getIntermediateIntervalMs()) {
          // A check runs once at least the intermediate interval has passed since the last one.
          // computeUploadSpeed returns null until enough consecutive spans are stable, and returns
          // a bundle when they are or when a counter read fails.
          Bundle commitTestResults = computeUploadSpeed(
              upStartTime, System.nanoTime(), trafficStatus,
              connectionType, returnBundle, fileSize);
          // Moving the baseline forward makes the next check's span cover only bytes counted after
          // this one.
          lastTxBytes = currentTxBytes;

          //
          // Don't want to use the returned bundle if total elapsed
          // time is too small
          if (currentTime - startTime < RunState.getMinIntervalMs() || commitTestResults == null) {
            // A result that arrives before the minimum test time is ignored, and the interval
            // timer restarts from now. The stable count inside computeUploadSpeed is kept.
            lastTxBytes = currentTxBytes;
            tempEndTime = System.currentTimeMillis();
          } else {
            // Returning here skips the rest of the body and the response code. The finally block
            // closes the stream and logs any IOException.
            return commitTestResults;
          }
        }
      }
      // Handle the results of the test
      long upEndTime = System.nanoTime();
      // The body is flushed and closed before the end reading, so the counter includes what the
      // stream still held. upEndTime was taken just before this step, so flush time is outside the
      // measured span.
      out.flush();
      out.close();

      // The final Tx reading. An error-code reading returns the default bundle.
      currentTxBytes = getTxBytes(trafficStatus,
          connectionType);
      if (currentTxBytes == (TUException.getErrorCode())) {
        return returnBundle;
      }
      // This call waits for the server's reply. Only 200 produces a rate, and a read timeout here
      // throws into the SocketTimeoutException catch.
      int response = httpConn.getResponseCode();
      if (response == HttpURLConnection.HTTP_OK) {
        // Counter bytes are divided by 1000, then by seconds, then multiplied by 8 to give
        // kilobits per second. For example, 1,250,000 bytes over 2 s gives 1250 / 2 * 8 = 5000.
        double upRate
            = (currentTxBytes - totalStartTxBytes) / (1000.0)
            / ((upEndTime - upStartTime) / (1000.0 * 1000.0 * 1000.0)) * 8.0;
        // A zero or negative counter difference cannot give a rate, so both values become the
        // error code.
        if (upRate <= 0.0) {
          returnBundle.putDouble(TestConfiguration
              .getUltpKey(), TestConfiguration
              .getBaseErrorCode());
          returnBundle.putDouble(TestConfiguration
              .getUltpBytesKey(), TestConfiguration
              .getBaseErrorCode());
        } else {
          //
          // All good, set 'return' data
          returnBundle.putDouble(TestConfiguration
              .getUltpKey(), upRate);
          // The byte count reported is the requested fileSize, not the counter difference. In
          // device-total mode the difference also includes other traffic.
          returnBundle.putDouble(TestConfiguration
              .getUltpBytesKey(), fileSize);
        }

        //
        // Close the response stream
        final InputStream in = httpConn.getInputStream();
        in.close();
      } else {
        // Any non-200 reply counts as a failed test, whatever the server received.
        returnBundle.putDouble(
            TestConfiguration.getUltpKey(),
            TestConfiguration.getBaseErrorCode());
        returnBundle.putDouble(
            TestConfiguration.getUltpBytesKey(),
            TestConfiguration.getBaseErrorCode());
        //
        // Close the error stream
        final InputStream in = httpConn.getErrorStream();
        in.close();
      }
    } catch (SocketTimeoutException ste) {
      // Timeouts while connecting, writing or waiting for the reply end up here.
      returnBundle.putDouble(
          TestConfiguration.getUltpKey(),
          TestConfiguration.getBaseErrorCode());
      returnBundle.putDouble(
          TestConfiguration.getUltpBytesKey(),
          TestConfiguration.getBaseErrorCode());
      SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "UL TP Error#1", ste);
    } catch (MalformedURLException mue) {
      // Thrown when the URL string cannot be parsed.
      returnBundle.putDouble(
          TestConfiguration.getUltpKey(),
          TestConfiguration.getBaseErrorCode());
      returnBundle.putDouble(
          TestConfiguration.getUltpBytesKey(),
          TestConfiguration.getBaseErrorCode());
      SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "UL TP Error#2", mue);
    } catch (UnknownHostException uhe) {
      // Thrown when the host cannot be resolved by the connection itself. The earlier lookup only
      // logs its own failure.
      returnBundle.putDouble(
          TestConfiguration.getUltpKey(),
          TestConfiguration.getBaseErrorCode());
      returnBundle.putDouble(
          TestConfiguration.getUltpBytesKey(),
          TestConfiguration.getBaseErrorCode());
      SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "UL TP Error#3", uhe);
    } catch (Exception e) {
      // The general catch gets the rest, for example a ClassCastException when the URL's scheme is
      // not HTTP or HTTPS, or a TLS setup failure from SSLContext.
      returnBundle.putDouble(
          TestConfiguration.getUltpKey(),
          TestConfiguration.getBaseErrorCode());
      returnBundle.putDouble(
          TestConfiguration.getUltpBytesKey(),
          TestConfiguration.getBaseErrorCode());
      SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "UL TP Error#4", e);
    } finally {
      //
      // Indicate that the run is now complete
      RunState.setTestRunning(false);
      //  Clean up and free resources
      if (out != null) {
        // This covers the early-return paths that leave the stream open, such as the stability
        // return. An IOException from a repeated flush or close is only logged.
        try {
          out.flush();
          out.close();
        } catch (IOException io) {
          SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "UL TP Error#7", io);
        }
      }
    }

    // Reached after a full run or a caught exception, holding either the final rate or the error
    // codes.
    return returnBundle;
  }

  // Behaves like uploadTest, except that the body is cut into chunkSize-byte blocks instead of
  // 1024-byte ones. A chunkSize of 0 makes the block-count division throw ArithmeticException,
  // which ends in the general catch with the error bundle.
  static Bundle uploadTestWithChunkSize(int fileSize, String uploadUrl,
      Context context, int timeout, boolean checkStability, int chunkSize) {
    //
    // Default the returned Bundle
    Bundle returnBundle = new Bundle();
    returnBundle.putDouble(TestConfiguration.getUltpKey(),
        TestConfiguration.getBaseErrorCode());
    returnBundle.putDouble(TestConfiguration.getUltpBytesKey(),
        TestConfiguration.getBaseErrorCode());
    returnBundle.putString(TestConfiguration.getUltpDnsKey(), "");
    returnBundle.putString(TestConfiguration.getUltpIpKey(), "");

    //
    // Indicate that a test is now running
    RunState.setTestRunning(true);

    DataOutputStream out = null;
    try {
      //
      // Determine the type of traffic
      int connectionType = TimeUtils.getNetworkType(context);
      // Same counter selection as the upload above: 1 reads this uid's Tx count, 2 the device
      // total.
      int trafficStatus = ThroughputTester.getTrafficStatus(connectionType);
      // network type 0 falls back to the device totals
      if (connectionType == 0) {
        trafficStatus = 2;
      }

      //
      // If we can't detect UL speed...
      if (trafficStatus == 3) {
        // No Tx counter means no rate is possible. The finally block still clears the running
        // flag.
        return returnBundle;
      }

      //
      // Initialize the end byte count to 0
      currentTxBytes = 0;

      URL url = new URL(uploadUrl);

      // grab dns
      returnBundle.putString(TestConfiguration.getUltpDnsKey(), url.getHost());

      // grab IP address
      try {
        InetAddress inetAddress = InetAddress.getByName(url.getHost());
        returnBundle.putString(TestConfiguration.getUltpIpKey(),
            inetAddress.getHostAddress());
      } catch (Exception e) {
        SessionRegistry.log(LogLevel.INFO.value, LOG_TAG,
            "Network resolution failed:1", e);
      }

      URLConnection conn = url.openConnection();
      HttpURLConnection httpConn;

      // Check to see if this is HTTPS
      if (conn instanceof HttpsURLConnection) {
        // HTTPS..
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // The default platform key and trust managers back a new TLS context for this connection.
        sslContext.init(null, null, new SecureRandom());
        ((HttpsURLConnection) conn).setSSLSocketFactory(sslContext
            .getSocketFactory());
        httpConn = (HttpsURLConnection) conn;
      } else {
        // HTTP..
        httpConn = (HttpURLConnection) conn;
      }

      httpConn.setDoOutput(true);
      httpConn.setRequestMethod("PUT");
      httpConn.setRequestProperty("Content-Type", "text/plain");
      httpConn.setRequestProperty("Content-Length", String.valueOf(fileSize));
      // Fixed-length streaming caps the body at fileSize bytes, and a negative size throws into
      // the general catch.
      httpConn.setFixedLengthStreamingMode(fileSize);

      httpConn.setConnectTimeout(RunState.getConnectTimeout());
      httpConn.setReadTimeout(RunState.getReadTimeout());

      // The block count rounds up. For example, fileSize 10000 and chunkSize 4096 give (10000 +
      // 4095) / 4096 = 3 blocks, sent as 4096, 4096 and 1808 bytes.
      byte[][] buffer = new byte[(fileSize + chunkSize - 1) / chunkSize][chunkSize];
      for (int i = 0; i < buffer.length; i++) {
        // fill buffer
        byte[] temp = new byte[chunkSize];
        random.nextBytes(temp);
        buffer[i] = temp;
      }

      //
      // Initial sent byte count
      long totalStartTxBytes = getTxBytes
          (trafficStatus, connectionType);
      // The baseline has to exist before writing starts. Otherwise the default bundle is returned.
      if (totalStartTxBytes == TUException.getErrorCode()) {
        return returnBundle;
      }
      // Shared with computeUploadSpeed as the start of the cumulative rate.
      startTxBytes = totalStartTxBytes;

      //
      // Write the stream to the connection
      final long startTime = System.currentTimeMillis();
      lastTxBytes = totalStartTxBytes;

      final long duration = timeout;
      // If data saver is on, give more time for test to run
      final long startTimePlusDuration;
      // Data saver extends the deadline by the default timeout, as in uploadTest.
      if (DataSaverUtils.isDataSaverOn(TestConfiguration.getAppContext())) {
        startTimePlusDuration = startTime + duration + TestConfiguration
            .getDefaultTimeoutMs();
      } else {
        startTimePlusDuration = startTime + duration;
      }
      // Time of the last stability check
      long tempEndTime = startTime;

      // Opening the output stream makes the connection, under the connect timeout.
      out = new DataOutputStream(httpConn.getOutputStream());

      long upStartTime = System.nanoTime();
      int tempFileSize = fileSize;
      int position = 0;
      while (tempFileSize > 0) {
        long currentTime = System.currentTimeMillis();
        // Math.min trims the last write to the bytes still owed. The counter then drops by a whole
        // chunk and goes to zero or below.
        out.write(buffer[position], 0, Math.min(chunkSize, tempFileSize));
        tempFileSize -= chunkSize;
        position += 1;
        // Checked after each chunk, so larger chunks mean fewer and later checks of the deadline
        // and cancellation.
        if (System.currentTimeMillis() >= startTimePlusDuration
            || RunState.isCancelled()) {
          if (RunState.isCancelled()) {
            out.flush();
            out.close();
            return returnBundle;
          } else {
            //
            // Handle timeouts
            returnBundle.putDouble(TestConfiguration
                    .getUltpKey(),
                TestConfiguration.getBaseErrorCode());
            returnBundle.putDouble(
                TestConfiguration.getUltpBytesKey(),
                TestConfiguration.getBaseErrorCode());
            out.flush();
            out.close();
            SessionRegistry.log(LogLevel.INFO.value, LOG_TAG,
                "UL TP was canceled due to TIMEOUT", null);
            return returnBundle;
          }
        }

        //
        // Check to see if the byte sent rate is stable
        if (checkStability
            && (currentTime - tempEndTime) >= RunState.getIntermediateIntervalMs()) {
          // The same periodic stability check as in uploadTest. A null result means keep sending.
          Bundle commitTestResults = computeUploadSpeed(
              upStartTime, System.nanoTime(), trafficStatus,
              connectionType, returnBundle, fileSize);
          // The next span starts from this reading.
          lastTxBytes = currentTxBytes;

          //
          // Don't want to use the returned bundle if total elapsed
          // time is too small
          if (currentTime - startTime < RunState.getMinIntervalMs() || commitTestResults == null) {
            // A result that arrives too early is ignored, and the check interval restarts.
            lastTxBytes = currentTxBytes;
            tempEndTime = System.currentTimeMillis();
          } else {
            // The early result is final. The remaining chunks are not sent, and finally closes the
            // stream.
            return commitTestResults;
          }
        }
      }
      // Handle the results of the test
      long upEndTime = System.nanoTime();
      // Everything is pushed out before the final counter reading. The timing span has already
      // ended.
      out.flush();
      out.close();

      currentTxBytes = getTxBytes(trafficStatus,
          connectionType);
      if (currentTxBytes == (TUException.getErrorCode())) {
        return returnBundle;
      }
      // Only a 200 reply turns the counter difference into a rate.
      int response = httpConn.getResponseCode();
      if (response == HttpURLConnection.HTTP_OK) {
        // Same conversion as uploadTest: kilobytes per second times 8, measured from the baseline
        // taken before writing.
        double upRate
            = (currentTxBytes - totalStartTxBytes) / (1000.0)
            / ((upEndTime - upStartTime) / (1000.0 * 1000.0 * 1000.0)) * 8.0;
        if (upRate <= 0.0) {
          returnBundle.putDouble(TestConfiguration
              .getUltpKey(), TestConfiguration
              .getBaseErrorCode());
          returnBundle.putDouble(TestConfiguration
              .getUltpBytesKey(), TestConfiguration
              .getBaseErrorCode());
        } else {
          //
          // All good, set 'return' data
          returnBundle.putDouble(TestConfiguration
              .getUltpKey(), upRate);
          returnBundle.putDouble(TestConfiguration
              .getUltpBytesKey(), fileSize);
        }

        //
        // Close the response stream
        final InputStream in = httpConn.getInputStream();
        in.close();
      } else {
        returnBundle.putDouble(
            TestConfiguration.getUltpKey(),
            TestConfiguration.getBaseErrorCode());
        returnBundle.putDouble(
            TestConfiguration.getUltpBytesKey(),
            TestConfiguration.getBaseErrorCode());
        //
        // Close the error stream
        final InputStream in = httpConn.getErrorStream();
        in.close();
      }
    } catch (SocketTimeoutException ste) {
      returnBundle.putDouble(
          TestConfiguration.getUltpKey(),
          TestConfiguration.getBaseErrorCode());
      returnBundle.putDouble(
          TestConfiguration.getUltpBytesKey(),
          TestConfiguration.getBaseErrorCode());
      SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "UL TP Error#1", ste);
    } catch (MalformedURLException mue) {
      returnBundle.putDouble(
          TestConfiguration.getUltpKey(),
          TestConfiguration.getBaseErrorCode());
      returnBundle.putDouble(
          TestConfiguration.getUltpBytesKey(),
          TestConfiguration.getBaseErrorCode());
      SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "UL TP Error#2", mue);
    } catch (UnknownHostException uhe) {
      returnBundle.putDouble(
          TestConfiguration.getUltpKey(),
          TestConfiguration.getBaseErrorCode());
      returnBundle.putDouble(
          TestConfiguration.getUltpBytesKey(),
          TestConfiguration.getBaseErrorCode());
      SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "UL TP Error#3", uhe);
    } catch (Exception e) {
      returnBundle.putDouble(
          TestConfiguration.getUltpKey(),
          TestConfiguration.getBaseErrorCode());
      returnBundle.putDouble(
          TestConfiguration.getUltpBytesKey(),
          TestConfiguration.getBaseErrorCode());
      SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "UL TP Error#4", e);
    } finally {
      //
      // Indicate that the run is now complete
      RunState.setTestRunning(false);
      //  Clean up and free resources
      if (out != null) {
        try {
          // This finally block only closes the stream and does not flush first. A close failure is
          // logged.
          out.close();
        } catch (IOException io) {
          SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "UL TP Error#7", io);
        }
      }
    }

    // Holds the final rate, or the error codes set by a catch.
    return returnBundle;
  }

  // Reads the Tx counter and writes the cumulative rate since startTxBytes into returnBundle. It
  // judges stability from the bytes counted since lastTxBytes. It returns returnBundle when the
  // stable count reaches the required number, when the rate is not positive, or when the counter
  // read fails. Otherwise it returns null. The caller takes any non-null result as final once the
  // minimum test time has passed.
  private static Bundle computeUploadSpeed(long upStartTime, long upEndTime,
      int trafficStatus, int connectionType, Bundle returnBundle, int fileSize) {
    currentTxBytes = getTxBytes(trafficStatus,
        connectionType);

    // On a failed read the bundle comes back as it stands, which may still hold a rate written by
    // an earlier check.
    if (currentTxBytes == (TUException.getErrorCode())) {
      return returnBundle;
    }

    // sentBytes covers only the span since the previous check, because the caller moves
    // lastTxBytes forward after each check. The rate uses all bytes sent since startTxBytes, over
    // the time span from upStartTime.
    double sentBytes = currentTxBytes - lastTxBytes;
    // Elapsed time runs from upStartTime, not from the previous check. For example, 2,000,000
    // bytes after 4 s gives 2000 / 4 * 8 = 4000 kilobits per second.
    double upRate
        = (currentTxBytes - startTxBytes) / (1000.0)
        / ((upEndTime - upStartTime) / (1000.0 * 1000.0 * 1000.0)) * 8.0;
    if (upRate <= 0.0) {
      returnBundle.putDouble(TestConfiguration
          .getUltpKey(), TestConfiguration
          .getBaseErrorCode());
      returnBundle.putDouble(TestConfiguration
          .getUltpBytesKey(), TestConfiguration
          .getBaseErrorCode());
      // A non-positive rate breaks any run of stable checks.
      uploadStableCount = 0;
      SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG,
          "UL TP Error#8", null);
      return returnBundle;
    } else {
      //
      // All good, set 'return' data
      returnBundle.putDouble(TestConfiguration
          .getUltpKey(), upRate);
      // The byte count is the full requested fileSize, even though only part of the body has been
      // written at this point.
      returnBundle.putDouble(TestConfiguration
          .getUltpBytesKey(), fileSize);
      // The change is measured against this span's own size. For example, a previous span of
      // 50,000 and a current one of 52,000 give 2000 * 100 / 52000, about 3.85 percent. A previous
      // value of 0 gives 100 percent.
      double difference = sentBytes - lastUploadRate;
      // If sentBytes is zero, the double division gives an infinite or NaN value, which counts as
      // unstable.
      double percentDiff = (difference * 100) / sentBytes;
      double aps = Math.abs(percentDiff);
      // The span is saved before the threshold test, so the next check compares with this span
      // whatever the outcome.
      lastUploadRate = sentBytes;
      if (aps <= RunState.getChangeThresholdPercent()) {
        uploadStableCount = uploadStableCount + 1;
        // For example, with 3 required, the third consecutive span within the threshold returns
        // the bundle. An unstable span in between starts the count again.
        if (uploadStableCount >= RunState.getStableCountRequired()) {
          return returnBundle;
        }
      } else {
        uploadStableCount = 0;
      }
    }
    // Null tells the caller to keep sending and check again after the next interval.
    return null;
  }

  //
  // Performs a download speed test using the server provided url
  public static Bundle downloadTest(Context context, String downloadUrl, long timeout,
      boolean checkStability) {
    //
    // Default the returned Bundle
    Bundle returnBundle = new Bundle();
    // downloadTest reads the body of downloadUrl and returns the rate in kilobits per second plus
    // the bytes counted. It returns null only on cancellation. Unlike the upload methods, it never
    // touches the running flag. The bundle starts with error codes so that early exits report
    // failure.
    returnBundle.putDouble(TestConfiguration.getDltpKey(),
        TestConfiguration.getBaseErrorCode());
    returnBundle.putDouble(TestConfiguration.getDltpBytesKey(),
        TestConfiguration.getBaseErrorCode());
    returnBundle.putString(TestConfiguration.getDltpDnsKey(), "");
    returnBundle.putString(TestConfiguration.getDltpIpKey(), "");

    //
    // Setup for reading the file from the server
    InputStream in = null;
    //
    // Determine the type of traffic
    int connectionType = TimeUtils.getNetworkType(context);
    // Picks the Rx counter source: 1 for this uid, 2 for the device total.
    int trafficStatus = ThroughputTester.getTrafficStatus(connectionType);
    // network type 0 falls back to the device totals
    if (connectionType == 0) {
      trafficStatus = 2;
    }

    //
    // If we can't detect DL speed...
    if (trafficStatus == 3) {
      // This return is outside the try, before any connection is attempted.
      return returnBundle;
    }

    //
    // Initialize the received byte count to 0
    currentRxBytes = 0;

    try {
      // Parse failures throw MalformedURLException, an IOException handled by the first catch.
      URL url = new URL(downloadUrl);

      // grab dns
      returnBundle.putString(TestConfiguration.getDltpDnsKey(), url.getHost());

      // grab IP address
      try {
        // This lookup only fills the reported address. Its failure is logged and the download goes
        // on.
        InetAddress inetAddress = InetAddress.getByName(url.getHost());
        returnBundle.putString(TestConfiguration.getDltpIpKey(),
            inetAddress.getHostAddress());
      } catch (Exception e) {
        SessionRegistry.log(LogLevel.INFO.value, LOG_TAG,
            "Network resolution failed:2", e);
      }

      URLConnection conn = url.openConnection();

      // Check to see if this is HTTPS
      if (conn instanceof HttpsURLConnection) {
        // HTTPS..
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // The connection gets its own TLS context with the platform's default managers.
        sslContext.init(null, null, new SecureRandom());
        ((HttpsURLConnection) conn).setSSLSocketFactory(sslContext
            .getSocketFactory());
      }
      // The connect timeout must be set before getInputStream, which is the call that connects.
      conn.setConnectTimeout(RunState.getDownloadConnectTimeout());

      // Reads are taken 1024 bytes at a time from the buffered stream, which refills 8192 bytes at
      // a time.
      byte[] buffer = new byte[1024];

      //
      // Initial received byte count
      long totalStartRxBytes = getRxBytes
          (trafficStatus, connectionType);
      // Without a starting Rx reading no difference can be computed, so the default bundle
      // returns.
      if (totalStartRxBytes == TUException.getErrorCode()) {
        //
        // Return the default bundle
        return returnBundle;
      }
      long startTime;
      long endTime;

      // If data saver is on, give more time for test to run
      if (DataSaverUtils.isDataSaverOn(TestConfiguration.getAppContext())) {
        // The timeout parameter itself is extended, so the deadline below includes the data-saver
        // allowance.
        timeout += TestConfiguration.getDefaultTimeoutMs();
      }

      int bytesIn;
      int bytesReadPerSegment = 0;

      // The read timeout also bounds each read in the loop. A stalled read throws
      // SocketTimeoutException, which is an IOException and is caught below.
      conn.setReadTimeout(RunState.getDownloadReadTimeout());

      in = new BufferedInputStream
          (conn.getInputStream(),
              8192);

      startTime = System.currentTimeMillis();
      // The deadline is counted from after the response headers arrive, so connect and header time
      // do not use up the timeout.
      endTime = timeout + System.currentTimeMillis();
      // Starting lastRxBytes at the baseline makes the first counter difference cover the whole
      // body read so far.
      lastRxBytes = totalStartRxBytes;
      // Rate timing starts here, after the connection and headers, on the monotonic clock.
      long downStartTime = System.nanoTime();
      // Time of the last stability check
      long lastCheckTime = startTime;

      // read returns -1 at the end of the body. bytesReadPerSegment accumulates over the whole
      // download and is never reset after a check.
      while ((bytesIn = in.read(buffer)) != -1) {
        bytesReadPerSegment += bytesIn;
        long tempCurrentTime = System.currentTimeMillis();
        // The deadline and cancellation are checked only after a read returns, so a stalled read
        // is ended by the read timeout instead.
        if (tempCurrentTime >= endTime || RunState.isCancelled()) {
          if (RunState.isCancelled()) {
            // Cancellation returns null rather than a bundle, and the finally block closes the
            // stream.
            return null;
          } else {
            //
            // Handle timeouts
            returnBundle.putDouble(TestConfiguration
                    .getDltpKey(),
                TestConfiguration.getBaseErrorCode());
            returnBundle.putDouble(
                TestConfiguration.getDltpBytesKey(),
                TestConfiguration.getBaseErrorCode());
            return returnBundle;
          }
        }
        //
        // Check to see if the download byte rate is stable
        if (checkStability
            && (tempCurrentTime - lastCheckTime) >= RunState.getIntermediateIntervalMs()) {
          // checkStability is true here, so computeDownloadSpeed returns null until enough stable
          // spans have been seen.
          Bundle small = computeDownloadSpeed(downStartTime, System.nanoTime(),
              trafficStatus, connectionType, bytesReadPerSegment, returnBundle,
              checkStability);
          // The next counter difference starts from this reading.
          lastRxBytes = currentRxBytes;
          //
          // Don't want to use the returned bundle if total elapsed
          // time is too small
          if (tempCurrentTime - startTime < RunState.getMinIntervalMs() || small == null) {
            // A result that arrives before the minimum test time is ignored, and the next check
            // waits a full interval from now.
            lastRxBytes = currentRxBytes;
            lastCheckTime = System.currentTimeMillis();
          } else {
            // Returning early leaves the rest of the body unread. The finally block closes the
            // stream.
            return small;
          }
        }
      }

      // Timing stops when the body ends, before the stream is closed.
      long downEndTime = System.nanoTime();
      in.close();
      //
      // Get the stats
      Bundle result = computeDownloadSpeed(downStartTime, downEndTime,
          trafficStatus, connectionType, bytesReadPerSegment, returnBundle,
          false);

      // The result carries error codes if the counter read fails or nothing was counted.
      return result;
    } catch (IOException ioe) {
      // IOException also covers SocketTimeoutException, UnknownHostException and
      // MalformedURLException, so all of them end here.
      SessionRegistry.log(LogLevel.INFO.value, LOG_TAG,
          "DL TP IOException: " + ioe.getMessage(), ioe);
      returnBundle.putDouble(TestConfiguration.getDltpKey(),
          TestConfiguration.getBaseErrorCode());
      returnBundle.putDouble(TestConfiguration.getDltpBytesKey(),
          TestConfiguration.getBaseErrorCode());
    } catch (Exception e) {
      SessionRegistry.log(LogLevel.INFO.value, LOG_TAG,
          "DL TP Exception: " + e.getMessage(), e);
      // Covers failures outside IOException, such as a TLS context that cannot be set up.
      returnBundle.putDouble(TestConfiguration.getDltpKey(),
          TestConfiguration.getBaseErrorCode());
      returnBundle.putDouble(TestConfiguration.getDltpBytesKey(),
          TestConfiguration.getBaseErrorCode());
    }finally {
      //
      // Clean up and free resources
      try {
        if (in != null) {
          in.close();
        }
      } catch (IOException inExcept) {
        // A failed close during cleanup is printed and does not change the result.
        inExcept.printStackTrace();
      }
    }
    // Reached only through one of the catches, so both values hold the error code.
    return returnBundle;
  }

  //
  // Performs a download speed test using the server provided url
  // Buffer size (in bytes) needs to be passed in
  public static Bundle downloadTestWithBufferSize(Context context, String downloadUrl, long timeout,
      boolean checkStability, int bufferSizeInBytes, int streamSizeInBytes) {
    //
    // Default the returned Bundle
    Bundle returnBundle = new Bundle();
    // downloadTestWithBufferSize follows downloadTest step for step, but the caller sets the read
    // buffer size and the buffered stream size. Like downloadTest, it returns null on cancellation
    // and never touches the running flag.
    returnBundle.putDouble(TestConfiguration.getDltpKey(),
        TestConfiguration.getBaseErrorCode());
    returnBundle.putDouble(TestConfiguration.getDltpBytesKey(),
        TestConfiguration.getBaseErrorCode());
    returnBundle.putString(TestConfiguration.getDltpDnsKey(), "");
    returnBundle.putString(TestConfiguration.getDltpIpKey(), "");

    //
    // Setup for reading the file from the server
    InputStream in = null;
    //
    // Determine the type of traffic
    int connectionType = TimeUtils.getNetworkType(context);
    // Chooses whether this uid's Rx count or the device total is sampled.
    int trafficStatus = ThroughputTester.getTrafficStatus(connectionType);
    // network type 0 falls back to the device totals
    if (connectionType == 0) {
      trafficStatus = 2;
    }

    //
    // If we can't detect DL speed...
    if (trafficStatus == 3) {
      // This return is outside the try, so nothing has been opened yet.
      return returnBundle;
    }

    //
    // Initialize the received byte count to 0
    currentRxBytes = 0;

    try {
      URL url = new URL(downloadUrl);

      // grab dns
      returnBundle.putString(TestConfiguration.getDltpDnsKey(), url.getHost());

      // grab IP address
      try {
        InetAddress inetAddress = InetAddress.getByName(url.getHost());
        returnBundle.putString(TestConfiguration.getDltpIpKey(),
            inetAddress.getHostAddress());
      } catch (Exception e) {
        SessionRegistry.log(LogLevel.INFO.value, LOG_TAG,
            "Network resolution failed:2", e);
      }

      // For a URL whose scheme is not HTTPS, no TLS setup is applied below.
      URLConnection conn = url.openConnection();

      // Check to see if this is HTTPS
      if (conn instanceof HttpsURLConnection) {
        // HTTPS..
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, null, new SecureRandom());
        ((HttpsURLConnection) conn).setSSLSocketFactory(sslContext
            .getSocketFactory());
      }
      // Set before getInputStream, which connects.
      conn.setConnectTimeout(RunState.getDownloadConnectTimeout());

      // A zero-length buffer makes each read return 0, so the loop ends only at the deadline or on
      // cancellation. A timeout then reports the error codes.
      byte[] buffer = new byte[bufferSizeInBytes];

      //
      // Initial received byte count
      long totalStartRxBytes = getRxBytes
          (trafficStatus, connectionType);
      // Without a starting reading the default bundle comes back.
      if (totalStartRxBytes == TUException.getErrorCode()) {
        //
        // Return the default bundle
        return returnBundle;
      }
      long startTime;
      long endTime;

      // If data saver is on, give more time for test to run
      if (DataSaverUtils.isDataSaverOn(TestConfiguration.getAppContext())) {
        // Data saver lengthens the timeout before the deadline is computed.
        timeout += TestConfiguration.getDefaultTimeoutMs();
      }

      int bytesIn        = 0;
      int bytesReadPerSegment = 0;

      // Bounds each read. A stall ends in the IOException catch.
      conn.setReadTimeout(RunState.getDownloadReadTimeout());

      in = new BufferedInputStream(conn.getInputStream(), streamSizeInBytes);

      startTime = System.currentTimeMillis();
      // The deadline starts once the headers have arrived.
      endTime = timeout + System.currentTimeMillis();
      // Baseline for the first counter difference.
      lastRxBytes = totalStartRxBytes;
      long downStartTime = System.nanoTime();
      // Time of the last stability check
      long lastCheckTime = startTime;

      while ((bytesIn = in.read(buffer)) != -1) {
        // A running total of bytes read, handed to computeDownloadSpeed as the lower bound for the
        // bytes counted.
        bytesReadPerSegment += bytesIn;
        long tempCurrentTime = System.currentTimeMillis();

        // Checked only after a read returns.
        if (tempCurrentTime >= endTime || RunState.isCancelled()) {
          if (RunState.isCancelled()) {
            // A cancelled download returns null, and finally closes the stream.
            return null;
          } else {
            //
            // Handle timeouts
            returnBundle.putDouble(TestConfiguration
                    .getDltpKey(),
                TestConfiguration.getBaseErrorCode());
            returnBundle.putDouble(
                TestConfiguration.getDltpBytesKey(),
                TestConfiguration.getBaseErrorCode());
            return returnBundle;
          }
        }
        //
        // Check to see if the download byte rate is stable
        if (checkStability
            && (tempCurrentTime - lastCheckTime) >= RunState.getIntermediateIntervalMs()) {
          // Stability checks use the time since the download started and the bytes read so far.
          Bundle small = computeDownloadSpeed(downStartTime, System.nanoTime(),
              trafficStatus, connectionType, bytesReadPerSegment, returnBundle,
              checkStability);
          // Moves the counter baseline forward for the next span.
          lastRxBytes = currentRxBytes;
          //
          // Don't want to use the returned bundle if total elapsed
          // time is too small
          if (tempCurrentTime - startTime < RunState.getMinIntervalMs() || small == null) {
            // A result that arrives too early is ignored, and the check interval restarts.
            lastRxBytes = currentRxBytes;
            lastCheckTime = System.currentTimeMillis();
          } else {
            // The first accepted stable result ends the download early.
            return small;
          }
        }

      }

      // The end of the body ends the timed span.
      long downEndTime = System.nanoTime();
      in.close();
      //
      // Get the stats
      Bundle result = computeDownloadSpeed(downStartTime, downEndTime,
          trafficStatus, connectionType, bytesReadPerSegment, returnBundle,
          false);

      // Passing false for stability makes this final call return a bundle.
      return result;
    } catch (IOException ioe) {
      // Timeouts, lookup failures and URL parse errors all arrive here as IOException.
      SessionRegistry.log(LogLevel.INFO.value, LOG_TAG,
          "DL TP IOException: " + ioe.getMessage(), ioe);
      returnBundle.putDouble(TestConfiguration.getDltpKey(),
          TestConfiguration.getBaseErrorCode());
      returnBundle.putDouble(TestConfiguration.getDltpBytesKey(),
          TestConfiguration.getBaseErrorCode());
    } catch (Exception e) {
      SessionRegistry.log(LogLevel.INFO.value, LOG_TAG,
          "DL TP Exception: " + e.getMessage(), e);
      // Other failures, such as TLS setup errors, also leave both values at the error code.
      returnBundle.putDouble(TestConfiguration.getDltpKey(),
          TestConfiguration.getBaseErrorCode());
      returnBundle.putDouble(TestConfiguration.getDltpBytesKey(),
          TestConfiguration.getBaseErrorCode());
    }finally {
      //
      // Clean up and free resources
      try {
        if (in != null) {
          in.close();
        }
      } catch (IOException inExcept) {
        inExcept.printStackTrace();
      }
    }
    // Only the catch paths reach this line.
    return returnBundle;
  }

  // Turns an Rx counter sample into a rate and byte count in returnBundle. With
  // shouldSaveStability set, it also decides whether the latest span is stable and returns null
  // while it is not.
  private static Bundle computeDownloadSpeed(long startTime, long endTime,
      int trafficStatus, int connectionType, int receiveCount,
      Bundle returnBundle, boolean shouldSaveStability) {
    // Nanoseconds are divided by 1,000,000 to get milliseconds. For example, 2,500,000,000 ns
    // becomes 2500 ms.
    double elapsedTimeInMsec = (endTime - startTime) / 1000000.0;

    //
    // Get updated received byte count
    currentRxBytes = getRxBytes(trafficStatus,
        connectionType);

    // On a failed read the bundle is returned as it stands, without a new rate.
    if (currentRxBytes == (TUException.getErrorCode())) {
      return returnBundle;
    }

    // The counter difference since lastRxBytes may be smaller than what the app actually read, for
    // example after a check has moved the baseline forward. The larger of the two values is used.
    double riaBytes = (double) (currentRxBytes - lastRxBytes);
    double fileSize = (double) receiveCount;
    // For example, a counter difference of 900,000 with 1,000,000 bytes read gives 1,000,000.
    if (riaBytes < fileSize) {
      riaBytes = fileSize;
    }

    //
    // Populate the return bundle
    if (riaBytes > 0.0) {
      // Milliseconds become seconds for the rate formula.
      double elapsedTime = elapsedTimeInMsec / 1000.0;
      // A zero span would divide by zero, so both values become error codes instead.
      if (elapsedTime == 0.0) {
        //
        // Return back an errorCode
        returnBundle.putDouble(
            TestConfiguration.getDltpKey(),
            TestConfiguration.getBaseErrorCode());
        returnBundle.putDouble(TestConfiguration
                .getDltpBytesKey(),
            TestConfiguration.getBaseErrorCode());
        return returnBundle;
      }
      // For example, 1,000,000 bytes over 4 s gives 1000 / 4 * 8 = 2000 kilobits per second.
      double riaActual
          = riaBytes / (1000.0) / elapsedTime * 8.0;

      returnBundle.putDouble(
          TestConfiguration.getDltpKey(), riaActual);
      // The byte count reported is the value after the lower bound was applied, not the raw
      // counter difference.
      returnBundle.putDouble(TestConfiguration
          .getDltpBytesKey(), riaBytes);

      //
      // Check to see if the download byte rate is stable
      if (shouldSaveStability) {
        // The change is measured against this span's own size. For example, a previous 400,000 and
        // a current 420,000 give 20,000 * 100 / 420,000, about 4.8 percent.
        double difference = riaBytes - lastDownloadRate;
        double percentDiff = (difference * 100) / riaBytes;
        double aps = Math.abs(percentDiff);
        // The span is saved before the threshold test, so the next check compares with this span
        // whatever the result.
        lastDownloadRate = riaBytes;
        if (aps <= RunState.getChangeThresholdPercent()) {
          // Each span within the threshold adds one. Reaching the required count returns the
          // filled bundle to the loop.
          downloadStableCount = downloadStableCount + 1;
          if (downloadStableCount >= RunState.getStableCountRequired()) {
            return returnBundle;
          }
        } else {
          downloadStableCount = 0;
        }
        // With shouldSaveStability set, every path that gets here returns null unless the stable
        // count has just reached the target. The final call after the stream ends passes false,
        // so a full read always returns its result.
        return null;
      }
    } else {
      //
      // Handle not being able to detect the download rate
      returnBundle.putDouble(TestConfiguration.getDltpKey(),
          TestConfiguration.getBaseErrorCode());
      // No bytes counted and none read means no rate can be given.
      returnBundle.putDouble(TestConfiguration.getDltpBytesKey(),
          TestConfiguration.getBaseErrorCode());
      //
      // Reset the stable count
      downloadStableCount = 0;
    }
    // Reached when stability is not being tracked, or with error codes when no bytes were seen.
    return returnBundle;
  }

  // 1: per-uid counters, 2: device totals, 3: no counters available
  private static int getTrafficStatus(int con) {
    // Reads this app's own uid counters. Returns 1 when a per-uid
    // counter exists, 2 when only device totals exist, and 3 when neither is available.
    int uid = android.os.Process.myUid();

    // Only the Rx counters are probed. getTxBytes later reads Tx at the same level without
    // checking it separately.
    long rx = TrafficStats.getUidRxBytes(uid);

    if (rx == -1) {
      // Without a per-uid count, the device-wide total is the fallback.
      long totalRx = TrafficStats.getTotalRxBytes();
      if (!(totalRx == -1)) {
        return 2;
      } else {
        return 3;
      }
    } else {
      return 1;
    }
  }

  private static long getRxBytes(int trafficLevel, int con) {
    // Starting from the error code means any level other than 1 or 2, such as 3, returns the value
    // callers compare against.
    long retVal = TUException.getErrorCode();

    switch (trafficLevel) {

      case 1:
        int uid = android.os.Process.myUid();
        // The counter is cumulative, so only differences between two readings carry meaning.
        retVal = TrafficStats.getUidRxBytes(uid);
        break;

      case 2:
        // Device totals include other apps' traffic, which then counts towards the measured rate.
        retVal = TrafficStats.getTotalRxBytes();
        break;

      default:
        // Do nothing
        break;
    }

    return retVal;
  }

  private static long getTxBytes(int trafficLevel, int con) {
    // Starts at the error code so that an unknown level reads as failure.
    long retVal = TUException.getErrorCode();

    switch (trafficLevel) {

      case 1:
        int uid = android.os.Process.myUid();
        // A cumulative per-uid count. Callers subtract an earlier reading.
        retVal = TrafficStats.getUidTxBytes(uid);
        break;

      case 2:
        // A device-wide count used when per-uid counts are missing.
        retVal = TrafficStats.getTotalTxBytes();
        break;

      default:
        // Do nothing
        break;
    }

    return retVal;
  }

  // Records when the last test ran and broadcasts the results together with device traffic totals.
  // A null bundle, such as a cancelled download, does nothing.
  static void sendThroughputResult(Bundle tpResults) {
    // The stored time is in whole seconds since the epoch, as a decimal string.
    long currentTimeInSec = System.currentTimeMillis() / 1000;
    final String currentTime = Long.toString(currentTimeInSec);

    // Checked after the time is computed but before anything is stored or sent.
    if (tpResults == null) {
      return;
    }

    // A missing flag reads as false, so the time is then stored under the server-response key.
    if (tpResults.getBoolean(TestConfiguration.getThroughputTestOccurredKey())) {
      NetworkHelper.putString(TestConfiguration.getAppContext(),
          "TTQoS: LAST_THROUGHPUT_TEST_TIME", currentTime);
    } else {
      NetworkHelper.putString(TestConfiguration.getAppContext(),
          "TTQoS: LAST_SERVER_RESPONSE_TEST_TIME", currentTime);
    }

    // The broadcast goes out unless the stopped flag is present and true.
    if (!tpResults.getBoolean(TestConfiguration.getQoSTestStoppedKey(), false)) {
      Intent tpResultsIntent = new Intent();
      tpResultsIntent.setAction(TestConfiguration.getQosTestActionKey());
      // These are device-wide totals taken at send time, not the byte counts from the test.
      long txBytes = TrafficStats.getTotalTxBytes();
      long rxBytes = TrafficStats.getTotalRxBytes();
      long txPackets = TrafficStats.getTotalTxPackets();
      long rxPackets = TrafficStats.getTotalRxPackets();
      String txByteKey = TestConfiguration.getTxByteCountKey();
      String rxByteKey = TestConfiguration.getRxByteCountKey();
      String txPacketKey = TestConfiguration.getTxPktCountKey();
      String rxPacketKey = TestConfiguration.getRxPktCountKey();
      String connectionIdKey = TestConfiguration.getConnectionIdKey();
      // Extras from the results bundle come first. The counter extras that follow replace any
      // entries with the same keys.
      tpResultsIntent.putExtras(tpResults);
      tpResultsIntent.putExtra(txByteKey, txBytes);
      tpResultsIntent.putExtra(rxByteKey, rxBytes);
      tpResultsIntent.putExtra(txPacketKey, txPackets);
      tpResultsIntent.putExtra(rxPacketKey, rxPackets);
      // Bundle.getInt gives 0 when the key is missing, so a broadcast always carries some
      // connection id.
      tpResultsIntent.putExtra(connectionIdKey, tpResults.getInt(connectionIdKey));

      // The intent is sent through the app context's BroadcastHelper instance.
      BroadcastHelper.getInstance(TestConfiguration.getAppContext()).sendBroadcast(tpResultsIntent);
    }
  }

  // Marks a test as running, whatever isTesting holds, then broadcasts the test-started action
  // with the flag and a start time.
  static void sendTestStatus(Boolean isTesting) {
    RunState.setTestRunning(true);

    Intent telemetryBeaconRoundtripIntent = new Intent();
    telemetryBeaconRoundtripIntent.setAction(TestConfiguration.getTestStartedKey());

    telemetryBeaconRoundtripIntent.putExtra(TestConfiguration
        .getThroughputTestOccurredExtraKey(),
        isTesting);
    // The start time is in milliseconds, unlike the second-based times stored by
    // sendThroughputResult.
    telemetryBeaconRoundtripIntent.putExtra(TestConfiguration.getStartTimeKey(), System.currentTimeMillis());
    BroadcastHelper.getInstance(TestConfiguration.getAppContext()).sendBroadcast(telemetryBeaconRoundtripIntent);
  }
}
