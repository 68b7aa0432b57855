/*
 * Wraps a single PhoneNumberRequestDto as a BasePubSubDto subtype. Equality, hashing and the
 * string form all defer to that one nested object, and inherited fields are left out of equals and
 * hashCode.
 */
package com.telrenor.tracker.client.common.dto;

import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.tracker.client.common.request.dto.PhoneNumberRequestDto;

public class PhoneNumberQueueDto extends BasePubSubDto {
	private PhoneNumberRequestDto phoneNumberRequestDto;

	public PhoneNumberRequestDto getPhoneNumberRequestDto() {
		return phoneNumberRequestDto;
	}

	public void setPhoneNumberRequestDto(final PhoneNumberRequestDto phoneNumberRequestDto) {
		this.phoneNumberRequestDto = phoneNumberRequestDto;
	}

	@Override
	public String toString() {
		return "PhoneNumberQueueDto(super=" + super.toString() + ", phoneNumberRequestDto="
				+ this.getPhoneNumberRequestDto() + ")";
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PhoneNumberQueueDto))
			return false;
		PhoneNumberQueueDto other = (PhoneNumberQueueDto) o;
		// The reverse canEqual check keeps equals symmetric when a subclass narrows what it will
		// accept.
		if (!other.canEqual(this))
			return false;
		Object this$phoneNumberRequestDto = this.getPhoneNumberRequestDto();
		Object other$phoneNumberRequestDto = other.getPhoneNumberRequestDto();
		if (this$phoneNumberRequestDto == null ? other$phoneNumberRequestDto != null
				: !this$phoneNumberRequestDto.equals(other$phoneNumberRequestDto))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof PhoneNumberQueueDto;
	}

	@Override
	public int hashCode() {
		// With the nested request null the hash is 1*59+43 = 102, so every empty wrapper hashes
		// alike.
		int PRIME = 59;
		int result = 1;
		Object $phoneNumberRequestDto = this.getPhoneNumberRequestDto();
		result = result * PRIME + ($phoneNumberRequestDto == null ? 43 : $phoneNumberRequestDto.hashCode());
		return result;
	}
}
