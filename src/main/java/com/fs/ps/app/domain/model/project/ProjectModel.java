/*
 * Project entity on the fs_project_model table that adds a milestone id and an hours-and-cost
 * estimate to the base fields; the estimate has its own JSON converter pair.
 */
package com.fs.ps.app.domain.model.project;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fs.ps.app.domain.model.JsonConverter;

import lombok.Getter;
import lombok.Setter;

import org.springframework.data.relational.core.mapping.Table;

@Getter
@Setter
@Table("fs_project_model")
public class ProjectModel extends BaseProjectModel {

    private Long milestoneId;

    /**
     * Null until the estimate endpoint sets it, and then replaced whole on each call.
     */
    private ProjectEstimate estimate;

    public record ProjectEstimate(Double hours, Double cost) {}

    public record JsonToProjectEstimateConverter(ObjectMapper objectMapper) implements JsonConverter.Reading<ProjectEstimate> {}

    public record ProjectEstimateToJsonConverter(ObjectMapper objectMapper) implements JsonConverter.Writing<ProjectEstimate> {}
}
