/*
 * Describes one trip event: a TripEventTypeEnum, a system string, a password, and up to three
 * request payloads for starting, stopping or updating phone-number tracking. Nothing here ties the
 * event type to which payload is set, so any combination can be built, including all null. equals
 * and hashCode cover all six declared fields, the password included, but not fields inherited from
 * BasePubSubDto. toString masks the password and prints the superclass text first.
 */
package com.telrenor.tracker.client.common.dto;

import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.tracker.client.common.enums.TripEventTypeEnum;
import com.telrenor.tracker.client.common.request.dto.StartPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.StopPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.UpdatePhoneNumberTrackingParamRequestDto;

public class TripEventQueueDto extends BasePubSubDto {
	/**
	 * Compared with equals like the other fields; enum constants are singletons, so in practice
	 * this is an identity check.
	 */
	private TripEventTypeEnum tripEventTypeEnum;
	private String system;
	/**
	 * Kept as plain text in the object and included in equals and hashCode, so two events that
	 * differ only in password are unequal. Only toString hides it.
	 */
	private String password;
	/**
	 * Each of the three payload fields may be null on its own, and setting one does not clear the
	 * others.
	 */
	private StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto;
	private StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto;
	private UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto;

	public TripEventTypeEnum getTripEventTypeEnum() {
		return tripEventTypeEnum;
	}

	public String getSystem() {
		return system;
	}

	public String getPassword() {
		return password;
	}

	public StartPhoneNumberTrackingRequestDto getStartPhoneNumberTrackingRequestDto() {
		return startPhoneNumberTrackingRequestDto;
	}

	public StopPhoneNumberTrackingRequestDto getStopPhoneNumberTrackingRequestDto() {
		return stopPhoneNumberTrackingRequestDto;
	}

	public UpdatePhoneNumberTrackingParamRequestDto getUpdatePhoneNumberTrackingParamRequestDto() {
		return updatePhoneNumberTrackingParamRequestDto;
	}

	public void setTripEventTypeEnum(final TripEventTypeEnum tripEventTypeEnum) {
		this.tripEventTypeEnum = tripEventTypeEnum;
	}

	public void setSystem(final String system) {
		this.system = system;
	}

	public void setPassword(final String password) {
		this.password = password;
	}

	public void setStartPhoneNumberTrackingRequestDto(
			final StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto) {
		this.startPhoneNumberTrackingRequestDto = startPhoneNumberTrackingRequestDto;
	}

	public void setStopPhoneNumberTrackingRequestDto(
			final StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto) {
		this.stopPhoneNumberTrackingRequestDto = stopPhoneNumberTrackingRequestDto;
	}

	public void setUpdatePhoneNumberTrackingParamRequestDto(
			final UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto) {
		this.updatePhoneNumberTrackingParamRequestDto = updatePhoneNumberTrackingParamRequestDto;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;
		if (!(o instanceof TripEventQueueDto))
			return false;
		TripEventQueueDto other = (TripEventQueueDto) o;
		// Asking other.canEqual(this), not just checking instanceof, keeps equals symmetric if a
		// subclass overrides canEqual to reject plain TripEventQueueDto instances.
		if (!other.canEqual(this))
			return false;
		// The six fields are checked in declaration order. It returns false at the first one where
		// one side is null and the other is not, or where equals fails.
		Object this$tripEventTypeEnum = this.getTripEventTypeEnum();
		Object other$tripEventTypeEnum = other.getTripEventTypeEnum();
		if (this$tripEventTypeEnum == null ? other$tripEventTypeEnum != null
				: !this$tripEventTypeEnum.equals(other$tripEventTypeEnum))
			return false;
		Object this$system = this.getSystem();
		Object other$system = other.getSystem();
		if (this$system == null ? other$system != null : !this$system.equals(other$system))
			return false;
		Object this$password = this.getPassword();
		Object other$password = other.getPassword();
		if (this$password == null ? other$password != null : !this$password.equals(other$password))
			return false;
		Object this$startPhoneNumberTrackingRequestDto = this.getStartPhoneNumberTrackingRequestDto();
		Object other$startPhoneNumberTrackingRequestDto = other.getStartPhoneNumberTrackingRequestDto();
		if (this$startPhoneNumberTrackingRequestDto == null ? other$startPhoneNumberTrackingRequestDto != null
				: !this$startPhoneNumberTrackingRequestDto.equals(other$startPhoneNumberTrackingRequestDto))
			return false;
		Object this$stopPhoneNumberTrackingRequestDto = this.getStopPhoneNumberTrackingRequestDto();
		Object other$stopPhoneNumberTrackingRequestDto = other.getStopPhoneNumberTrackingRequestDto();
		if (this$stopPhoneNumberTrackingRequestDto == null ? other$stopPhoneNumberTrackingRequestDto != null
				: !this$stopPhoneNumberTrackingRequestDto.equals(other$stopPhoneNumberTrackingRequestDto))
			return false;
		Object this$updatePhoneNumberTrackingParamRequestDto = this.getUpdatePhoneNumberTrackingParamRequestDto();
		Object other$updatePhoneNumberTrackingParamRequestDto = other.getUpdatePhoneNumberTrackingParamRequestDto();
		if (this$updatePhoneNumberTrackingParamRequestDto == null
				? other$updatePhoneNumberTrackingParamRequestDto != null
				: !this$updatePhoneNumberTrackingParamRequestDto
						.equals(other$updatePhoneNumberTrackingParamRequestDto))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof TripEventQueueDto;
	}

	@Override
	public int hashCode() {
		// Each step computes result*59 plus the field hash, using 43 for null. With all six fields
		// null the sums run 102, 6061, 357642, 21100921, 1244954382, and the final multiply passes
		// the int range and wraps silently. Equal objects still hash alike because the wrap is
		// deterministic.
		int PRIME = 59;
		int result = 1;
		Object $tripEventTypeEnum = this.getTripEventTypeEnum();
		result = result * PRIME + ($tripEventTypeEnum == null ? 43 : $tripEventTypeEnum.hashCode());
		Object $system = this.getSystem();
		result = result * PRIME + ($system == null ? 43 : $system.hashCode());
		Object $password = this.getPassword();
		result = result * PRIME + ($password == null ? 43 : $password.hashCode());
		Object $startPhoneNumberTrackingRequestDto = this.getStartPhoneNumberTrackingRequestDto();
		// The nested DTOs contribute their own hashCode, so hashing agrees with equals only as far
		// as their own equals and hashCode agree.
		result = result * PRIME
				+ ($startPhoneNumberTrackingRequestDto == null ? 43 : $startPhoneNumberTrackingRequestDto.hashCode());
		Object $stopPhoneNumberTrackingRequestDto = this.getStopPhoneNumberTrackingRequestDto();
		result = result * PRIME
				+ ($stopPhoneNumberTrackingRequestDto == null ? 43 : $stopPhoneNumberTrackingRequestDto.hashCode());
		Object $updatePhoneNumberTrackingParamRequestDto = this.getUpdatePhoneNumberTrackingParamRequestDto();
		result = result * PRIME + ($updatePhoneNumberTrackingParamRequestDto == null ? 43
				: $updatePhoneNumberTrackingParamRequestDto.hashCode());
		return result;
	}

	/**
	 * A null password prints as null and any set password prints as four asterisks, so the output
	 * shows whether a password was present but not its length.
	 */
	@Override
	public String toString() {
		// the password is masked so it never ends up in logs
		return "TripEventQueueDto(super=" + super.toString() + ", tripEventTypeEnum=" + this.getTripEventTypeEnum()
				+ ", system=" + this.getSystem() + ", password=" + (this.getPassword() == null ? null : "****")
				+ ", startPhoneNumberTrackingRequestDto=" + this.getStartPhoneNumberTrackingRequestDto()
				+ ", stopPhoneNumberTrackingRequestDto=" + this.getStopPhoneNumberTrackingRequestDto()
				+ ", updatePhoneNumberTrackingParamRequestDto=" + this.getUpdatePhoneNumberTrackingParamRequestDto()
				+ ")";
	}
}
