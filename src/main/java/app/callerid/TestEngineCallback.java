package app.callerid;

/**
     * Callbacks reported by the test engine.
     */
    public interface TestEngineCallback {
        public void engineReportMessage(ResultCode resultCode, String s);
        public void engineStateChanged(TestPhase state);
        public void engineReportDetailedState(ControlMessageType msgType);
        public boolean runForegroundTests(final SpeedTestHandler[] tests); // run a set of tests in the foreground
        public void engineUpdateConfig(SpeedTestConfig newTestConfig);
    }
