/*
 * Integration tests that boot the full Spring context and drive the project controller and the
 * purchase-order repository, blocking on each Mono or Flux to assert results. Project tests create
 * their own rows and read them back through the controller. Purchase-order tests tag their rows
 * with a team id from System.nanoTime, so queries match only rows saved by the current test.
 */
package com.fs.ps;

import static org.junit.jupiter.api.Assertions.*;

import com.fs.ps.adapter.service.port.IProjectController;
import com.fs.ps.app.application.services.request.project.ProjectRequest;
import com.fs.ps.app.application.services.response.user.ServiceResponse;
import com.fs.ps.app.domain.model.project.ProjectModel;
import com.fs.ps.app.domain.model.project.PurchaseOrderModel;
import com.fs.ps.app.domain.repository.reactive.sales.IPurchaseOrderCurdRepository;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@SpringBootTest
class PsApplicationTest {

    private static final LocalDateTime DAY = LocalDateTime.of(2026, 1, 1, 0, 0);

    @Autowired
    private IProjectController projectController;

    @Autowired
    private IPurchaseOrderCurdRepository purchaseOrderRepository;

    /**
     * JUnit builds a new instance per test method, so each method gets its own team id and term,
     * which keeps rows from earlier runs out of the query results.
     */
    private final long team = System.nanoTime();

    private final String term = "T" + team;

    /**
     * Yields null when the handler answered 404, since that body carries no data.
     */
    private Object data(Mono<ResponseEntity<ServiceResponse>> response) {
        return response.block().getBody().data();
    }

    private ProjectModel details(Long projectId) {
        return (ProjectModel) data(projectController.details(projectId));
    }

    /**
     * Creates a project from an empty request and returns the id the repository assigned.
     */
    private Long created() {
        return ((ProjectModel) data(projectController.create(new ProjectRequest()))).getId();
    }

    @Test
    void createIgnoresTheRequestIdAndUpdateAndInfoFollow() {
        ProjectRequest request = new ProjectRequest();
        request.setId(-1L);
        request.setName("Bridge");
        ProjectModel project = (ProjectModel) data(projectController.create(request));
        assertEquals("Bridge", project.getName());
        request.setId(project.getId());
        request.setStatus("OPEN");
        projectController.update(request).block();
        // info exposes only these three keys, and an unknown id maps to 404.
        assertEquals(Map.of("id", project.getId(), "name", "Bridge", "status", "OPEN"), data(projectController.info(project.getId())));
        assertEquals(HttpStatus.NOT_FOUND, projectController.details(-1L).block().getStatusCode());
    }

    @Test
    void deleteKeepsTheProjectAndPurgeRemovesIt() {
        Long projectId = created();
        projectController.delete(projectId, false).block();
        assertTrue(details(projectId).getDeleted());
        // The text true in the body selects the hard delete, after which details returns null
        // data.
        projectController.remove(projectId, Map.of("purge", "true")).block();
        assertNull(details(projectId));
    }

    @Test
    void statusArchiveEstimateAndChecklist() {
        Long projectId = created();
        projectController.statusUpdate(projectId, "DONE", 7L).block();
        projectController.archive(projectId, true).block();
        projectController.addProjectEstimate(projectId, new ProjectRequest.ProjectEstimateRequest(12.5, 900.0)).block();
        projectController.addProjectChecklist(projectId, new ProjectRequest.ChecklistRequest("launch", Map.of("design", true))).block();
        ProjectModel project = details(projectId);
        assertEquals("DONE", project.getStatus());
        assertEquals(7L, project.getMilestoneId());
        assertTrue(project.getArchived());
        assertEquals(900.0, project.getEstimate().cost());
        assertEquals(Map.of("design", true), project.getChecklist().items());
    }

    private PurchaseOrderModel order(String name, int startDay, int endDay) {
        PurchaseOrderModel order = new PurchaseOrderModel();
        order.setName(name);
        order.setStatus("INPROGRESS");
        order.setEstStartTime(DAY.plusDays(startDay));
        order.setEstCompletionTime(DAY.plusDays(endDay));
        order.setUserTeamId(team);
        return order;
    }

    private List<String> names(Flux<PurchaseOrderModel> orders) {
        return orders.map(PurchaseOrderModel::getName).sort().collectList().block();
    }

    @Test
    void purchaseOrderQueriesSelectTheTeamsOrders() {
        // Days are offsets from DAY; the query window later runs from day 10 to day 20.
        var startsInside = order(term, 12, 28);
        var spans = order("spans", 1, 28);
        spans.setStatus("DONE");
        spans.setPoNumber(term);
        var endsInside = order("endsInside", 1, 15);
        endsInside.setProposalNo(term);
        endsInside.setArchived(true);
        // This order overlaps the window and has the term in its name, yet every query expects it
        // absent.
        var deleted = order("deleted" + term, 12, 15);
        deleted.setDeleted(true);
        // This order belongs to another team but lists this team in includedUserTeamIds, and it
        // ends at day 2, before the window.
        var included = order("included", 1, 2);
        included.setUserTeamId(team + 1);
        included.setIncludedUserTeamIds("1," + team);
        purchaseOrderRepository.saveAll(List.of(startsInside, spans, endsInside, deleted, included)).blockLast();

        List<Long> teams = List.of(team, -1L);
        // In String order the T-prefixed term sorts before the lowercase names; startsInside,
        // endsInside and spans all overlap days 10 to 20.
        List<String> overlapping = List.of(term, "endsInside", "spans");
        assertEquals(overlapping, names(purchaseOrderRepository.findByUserTeamIdAndBetweenDates(DAY.plusDays(10), DAY.plusDays(20), teams)));
        // Expects the active query to drop spans with status DONE, archived endsInside and the
        // deleted order, while included matches through its included team ids.
        assertEquals(List.of(term, "included"), names(purchaseOrderRepository.findAllActiveByUserTeamId(teams)));
        // The term is found in startsInside's name, spans' poNumber and endsInside's proposalNo.
        assertEquals(overlapping, names(purchaseOrderRepository.searchPurchaseOrderItems(teams, term)));
        assertEquals(term, purchaseOrderRepository.findById(startsInside.getId()).block().getName());
        // After removeById completes, findById emits nothing, so block returns null.
        assertNull(purchaseOrderRepository.removeById(startsInside.getId()).then(purchaseOrderRepository.findById(startsInside.getId())).block());
    }
}
