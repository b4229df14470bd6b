package xix.exact.pigeon.bean;

/** A province score line. */
public class ProvinceLineBean {
}
