/*
 * Serves REST endpoints under /project that load, change and save ProjectModel rows through the
 * reactive repository and wrap each outcome in a ServiceResponse. Every mapped handler goes
 * through respond, which turns an emitted value into 200 with message OK and an empty result into
 * 404. The update-style endpoints use change for the shared load, mutate and save sequence.
 * Nothing blocks: each handler returns a Mono that does its repository work only when subscribed.
 * The five unmapped methods answer 501 without touching the repository.
 */
package com.fs.ps.adapter.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fs.ps.adapter.service.port.IProjectController;
import com.fs.ps.app.application.services.request.project.ProjectRequest;
import com.fs.ps.app.application.services.request.project.ProjectSearchRequest;
import com.fs.ps.app.application.services.response.user.ServiceResponse;
import com.fs.ps.app.domain.model.project.ProjectModel;
import com.fs.ps.app.domain.repository.reactive.project.IProjectCurdRepository;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.BeanUtils;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.*;

import reactor.core.publisher.Mono;

@RestController
@RequestMapping("/project")
@RequiredArgsConstructor
public class ProjectController implements IProjectController {

    private final IProjectCurdRepository projectRepository;

    private final ObjectMapper objectMapper;

    /**
     * An error signal from the source passes through unchanged, so repository failures are not
     * turned into 404.
     */
    private Mono<ResponseEntity<ServiceResponse>> respond(Mono<?> result) {
        return result.map(data -> ResponseEntity.ok(new ServiceResponse("OK", data)))
                .defaultIfEmpty(ResponseEntity.status(HttpStatus.NOT_FOUND).body(new ServiceResponse("Project not found", null)));
    }

    /**
     * If no row has projectId, findById completes empty, the mutation never runs and the caller
     * gets 404; otherwise the mutated entity is saved and returned as data.
     */
    private Mono<ResponseEntity<ServiceResponse>> change(Long projectId, Consumer<ProjectModel> change) {
        return respond(projectRepository.findById(projectId).flatMap(project -> {
            change.accept(project);
            return projectRepository.save(project);
        }));
    }

    private Mono<ResponseEntity<ServiceResponse>> notImplemented() {
        return Mono.just(ResponseEntity.status(HttpStatus.NOT_IMPLEMENTED).body(new ServiceResponse("Not implemented", null)));
    }

    /**
     * Skipping id leaves it null, so save inserts a new row even when the client sends an id; the
     * test posts id -1 and gets a fresh id back.
     */
    @PostMapping
    public Mono<ResponseEntity<ServiceResponse>> create(@RequestBody ProjectRequest request) {
        ProjectModel project = new ProjectModel();
        BeanUtils.copyProperties(request, project, "id");
        return respond(projectRepository.save(project));
    }

    /**
     * The request id picks the row, then BeanUtils copies every matching property, nulls included,
     * so fields absent from the body overwrite stored values with null.
     */
    @PutMapping
    public Mono<ResponseEntity<ServiceResponse>> update(@RequestBody ProjectRequest request) {
        return change(request.getId(), project -> BeanUtils.copyProperties(request, project));
    }

    @GetMapping("/{projectId}")
    public Mono<ResponseEntity<ServiceResponse>> details(@PathVariable Long projectId) {
        return respond(projectRepository.findById(projectId));
    }

    @GetMapping("/{projectId}/info")
    public Mono<ResponseEntity<ServiceResponse>> info(@PathVariable Long projectId) {
        // The ObjectMapper turns every entity property into a map entry, then only id, name and
        // status survive, e.g. {id=5, name=Bridge, status=OPEN}.
        return respond(projectRepository.findById(projectId).map(project -> {
            Map<?, ?> info = objectMapper.convertValue(project, Map.class);
            info.keySet().retainAll(List.of("id", "name", "status"));
            return info;
        }));
    }

    @DeleteMapping("/{id}")
    public Mono<ResponseEntity<ServiceResponse>> delete(@PathVariable Long id, @RequestParam Boolean purge) {
        // With purge true the row is removed but the loaded project is still returned as data;
        // with false only the deleted flag is set and saved, keeping the row.
        if (purge) {
            return respond(projectRepository.findById(id).flatMap(project -> projectRepository.delete(project).thenReturn(project)));
        }
        return change(id, project -> project.setDeleted(true));
    }

    @PutMapping("/{id}/remove")
    public Mono<ResponseEntity<ServiceResponse>> remove(@PathVariable Long id, @RequestBody Map<String, String> requestBody) {
        // parseBoolean is true only for the text true in any letter case, so a missing or
        // different purge value falls back to the soft delete.
        return delete(id, Boolean.parseBoolean(requestBody.get("purge")));
    }

    @PutMapping("/{id}/status")
    public Mono<ResponseEntity<ServiceResponse>> statusUpdate(@PathVariable Long id, @RequestParam String status, @RequestParam Long milestoneId) {
        // Status and milestone are set together and written in one save.
        return change(id, project -> {
            project.setStatus(status);
            project.setMilestoneId(milestoneId);
        });
    }

    @PutMapping("/{projectId}/archive")
    public Mono<ResponseEntity<ServiceResponse>> archive(@PathVariable Long projectId, @RequestParam Boolean status) {
        return change(projectId, project -> project.setArchived(status));
    }

    @PutMapping("/{projectId}/estimate")
    public Mono<ResponseEntity<ServiceResponse>> addProjectEstimate(@PathVariable Long projectId, @RequestBody ProjectRequest.ProjectEstimateRequest estimateRequest) {
        // The estimate is replaced whole, not merged with any earlier one.
        return change(projectId, project -> project.setEstimate(new ProjectModel.ProjectEstimate(estimateRequest.hours(), estimateRequest.cost())));
    }

    @PutMapping("/{projectId}/checklist")
    public Mono<ResponseEntity<ServiceResponse>> addProjectChecklist(@PathVariable Long projectId, @RequestBody ProjectRequest.ChecklistRequest checklistRequest) {
        return change(projectId, project -> project.setChecklist(new ProjectModel.ProjectChecklistData(checklistRequest.name(), checklistRequest.items())));
    }

    public Mono<ResponseEntity<ServiceResponse>> listByPurchaseOrderNumber(Long companyId, List<Long> historyIds) {
        return notImplemented();
    }

    public Mono<ResponseEntity<ServiceResponse>> searchItem(Long userId, List<Long> status, boolean loggedIn, ProjectSearchRequest projectSearchRequest) {
        return notImplemented();
    }

    public Mono<ResponseEntity<ServiceResponse>> list(List<Long> companyId, List<Long> userId, LocalDateTime startDate, LocalDateTime endDate, boolean loggedIn) {
        return notImplemented();
    }

    public Mono<ResponseEntity<ServiceResponse>> archive(Long projectId, Long userId, Boolean archive) {
        return notImplemented();
    }

    public Mono<ResponseEntity<ServiceResponse>> listForTimesheet(Long companyId, Long managerId, LocalDateTime startDate, LocalDateTime endDate, boolean commaSeperated) {
        return notImplemented();
    }
}
