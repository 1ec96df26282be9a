/*
 * Immutable value wrapping a single search term string.
 */
package com.fs.ps.app.application.services.request.project;

public record ProjectSearchRequest(String searchTerm) {}
