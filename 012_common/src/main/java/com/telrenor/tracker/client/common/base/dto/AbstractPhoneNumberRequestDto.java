package com.telrenor.tracker.client.common.base.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public abstract class AbstractPhoneNumberRequestDto implements Serializable {

	private String phoneNumber;
}
