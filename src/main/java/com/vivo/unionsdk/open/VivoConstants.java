package com.vivo.unionsdk.open;

public class VivoConstants {
    /** Result codes that the callbacks receive. */
    public static final int OK = 0;
    public static final int NO_PRIVACY = -1;
    public static final int NO_ACCOUNT = -2;
    public static final int UNPAID = -3;
    public static final int NOT_VERIFIED = -4;
    public static final int NO_COMMUNITY = -5;
    public static final int UNKNOWN_COMMAND = -6;
    public static final int NOT_GENUINE = -7;
    public static final int NO_CHANNEL = -8;

    /** The game center pages that jumpTo opens. */
    public enum JumpType {
        GAME_DETAIL, WELFARE, FORUM
    }
}
