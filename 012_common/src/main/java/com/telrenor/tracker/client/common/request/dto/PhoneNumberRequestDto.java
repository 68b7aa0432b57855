package com.telrenor.tracker.client.common.request.dto;

import com.telrenor.tracker.client.common.base.dto.AbstractPhoneNumberRequestDto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class PhoneNumberRequestDto extends AbstractPhoneNumberRequestDto {

	/**
	 * Fixed serialVersionUID keeps serialized instances readable after the class changes; equality
	 * ignores the parent's fields because callSuper is false.
	 */
	private static final long serialVersionUID = 7665838930668415767L;

}
