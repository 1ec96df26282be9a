/*
 * Shared persistent fields for project-like entities, with Lombok generating accessors, equals and
 * hashCode; the nested converter pair turns the checklist into JSON text and back.
 */
package com.fs.ps.app.domain.model.project;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fs.ps.app.domain.model.JsonConverter;

import java.time.LocalDateTime;
import java.util.Map;

import lombok.Data;

import org.springframework.data.annotation.Id;

@Data
public class BaseProjectModel {

    /**
     * A null id marks the entity as new, so a reactive save inserts instead of updating.
     */
    @Id
    private Long id;

    private String name;

    private String status;

    private LocalDateTime estStartTime;

    private LocalDateTime estCompletionTime;

    private Boolean archived = false;

    /**
     * Starts false; the non-purging delete sets it to true instead of removing the row.
     */
    private Boolean deleted = false;

    private ProjectChecklistData checklist;

    // items holds each item's text with its done flag
    public record ProjectChecklistData(String name, Map<String, Boolean> items) {}

    public record JsonToProjectChecklistDataConverter(ObjectMapper objectMapper) implements JsonConverter.Reading<ProjectChecklistData> {}

    public record ProjectChecklistDataToJsonConverter(ObjectMapper objectMapper) implements JsonConverter.Writing<ProjectChecklistData> {}
}
