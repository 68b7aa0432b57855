package com.telrenor.tracker.client.common.request.dto;

import com.telrenor.tracker.client.common.base.dto.AbstractPhoneNumberRequestDto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class PhoneNumberRequestDto extends AbstractPhoneNumberRequestDto {

	/**
	 * Fixed serialVersionUID keeps serialized instances readable after the class changes; equality
	 * takes the parent's fields because callSuper is true.
	 */
	private static final long serialVersionUID = 7665838930668415767L;

}
