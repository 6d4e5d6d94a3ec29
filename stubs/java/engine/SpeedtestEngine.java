package engine;

/**
 * Stand-in for the P3ST speed-test engine (a client of the maker's speed-test servers, whose
 * protocol is not in the tree). It replaces the engine that SpeedtestManager stops; nothing in
 * the tree creates or starts one, so there is nothing to stop.
 */
public class SpeedtestEngine {
    public void stop() {
    }
}
