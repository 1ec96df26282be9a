/*
 * Request body for projects whose property names match the model's, so BeanUtils can copy them;
 * the nested records carry estimate and checklist input.
 */
package com.fs.ps.app.application.services.request.project;

import java.time.LocalDateTime;
import java.util.Map;

import lombok.Data;

@Data
public class ProjectRequest {

    /**
     * Ignored on create; on update it selects the row to change.
     */
    private Long id;

    private String name;

    private String status;

    private LocalDateTime estStartTime;

    private LocalDateTime estCompletionTime;

    public record ProjectEstimateRequest(Double hours, Double cost) {}

    public record ChecklistRequest(String name, Map<String, Boolean> items) {}
}
