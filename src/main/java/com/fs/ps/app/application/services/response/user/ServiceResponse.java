/*
 * Response body pairing a message with any payload, which the error responses leave null.
 */
package com.fs.ps.app.application.services.response.user;

public record ServiceResponse(String message, Object data) {}
