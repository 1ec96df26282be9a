/*
 * Immutable value holding an id, a type with its id, a name and a completion flag.
 */
package com.fs.ps.app.application.services.request.project;

public record ChecklistRequest(Long id, String type, Long typeId, String name, Boolean completed) {}
