package com.telrenor.athena.base.dto;

/**
 * Stand-in for the framework's base of every response; the client calls none of its members.
 */
public class BaseResponseDTO {
}
