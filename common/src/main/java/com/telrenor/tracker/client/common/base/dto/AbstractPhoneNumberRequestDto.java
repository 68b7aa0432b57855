/*
 * Serializable root of the request DTOs; at this level the phone number alone decides equality and
 * toString.
 */
package com.telrenor.tracker.client.common.base.dto;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public abstract class AbstractPhoneNumberRequestDto implements Serializable {

	private String phoneNumber;
}
