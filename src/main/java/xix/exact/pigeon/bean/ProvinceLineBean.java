package xix.exact.pigeon.bean;

/** A province score line. */
public class ProvinceLineBean extends BatchLine.RestrictDataBean {
}
