/*
 * Maps trip event kinds to fixed integer codes, which skip values, so lookup goes by code, not
 * ordinal.
 */
package com.telrenor.tracker.client.common.enums;

public enum TripEventTypeEnum {
	START(1),
	UPDATE(2),
	STOP(10)
	;
	private int code;

	private TripEventTypeEnum(final int code) {
		this.code = code;
	}

	/**
	 * A null or unknown id returns null.
	 */
	public static TripEventTypeEnum findById(final Integer id) {
		if (id != null) {
			for (final TripEventTypeEnum tripEventTypeEnum : values()) {
				if (tripEventTypeEnum.getCode() == id.intValue()) {
					return tripEventTypeEnum;
				}
			}
		}

		return null;
	}

	public int getCode() {
		return code;
	}
}
