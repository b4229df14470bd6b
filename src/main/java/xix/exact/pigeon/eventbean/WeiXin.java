package xix.exact.pigeon.eventbean;

/**
 * EventBus event with the result of a WeChat request: type 2 = share, 3 = pay; errCode 0 = success.
 */
public class WeiXin {
    private final int type;
    private final int errCode;

    public WeiXin(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }
}
