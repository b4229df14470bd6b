package xix.exact.pigeon.bean;

/** A score line. */
public class ScoreLineBean {

    public static class DataBean {
    }
}
