package com.veltevio.sdkf.core;

/** The kinds of tag SdkCore writes; names are lower-case letters, as the tag pattern requires. */
public enum TagType {
    session, event, crash, invalid;

    public static TagType fromName(String name) {
        for (TagType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return invalid;
    }
}
