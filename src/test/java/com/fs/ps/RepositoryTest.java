package com.fs.ps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fs.ps.app.domain.model.project.BaseProjectModel.ProjectChecklistData;
import com.fs.ps.app.domain.model.project.ProjectModel;
import com.fs.ps.app.domain.model.project.ProjectModel.ProjectEstimate;
import com.fs.ps.app.domain.model.project.PurchaseOrderModel;
import com.fs.ps.app.domain.repository.reactive.project.IProjectCurdRepository;
import com.fs.ps.app.domain.repository.reactive.sales.IPurchaseOrderCurdRepository;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import reactor.core.publisher.Flux;

@SpringBootTest
class RepositoryTest {

    private static final LocalDateTime DAY = LocalDateTime.of(2026, 1, 1, 0, 0);

    @Autowired
    private IProjectCurdRepository projectRepository;

    @Autowired
    private IPurchaseOrderCurdRepository purchaseOrderRepository;

    private final long team = System.nanoTime();

    private final String term = "T" + team;

    private PurchaseOrderModel order(String status, int startDay, int endDay) {
        PurchaseOrderModel order = new PurchaseOrderModel();
        order.setStatus(status);
        order.setEstStartTime(DAY.plusDays(startDay));
        order.setEstCompletionTime(DAY.plusDays(endDay));
        order.setUserTeamId(team);
        return order;
    }

    private Set<Long> ids(PurchaseOrderModel... orders) {
        return Stream.of(orders).map(PurchaseOrderModel::getId).collect(Collectors.toSet());
    }

    private Set<Long> ids(Flux<PurchaseOrderModel> orders) {
        return orders.map(PurchaseOrderModel::getId).collect(Collectors.toSet()).block();
    }

    @Test
    void jsonColumnsReadBackThroughTheConfigConverters() {
        ProjectModel project = new ProjectModel();
        project.setEstimate(new ProjectEstimate(12.5, 900.0));
        project.setChecklist(new ProjectChecklistData("launch", List.of(new ProjectChecklistData.Item("design", true))));
        ProjectModel found = projectRepository.save(project).flatMap(saved -> projectRepository.findById(saved.getId())).block();
        assertEquals(project.getEstimate(), found.getEstimate());
        assertEquals(project.getChecklist(), found.getChecklist());
    }

    @Test
    void queriesSelectTheTeamsOrders() {
        var startsInside = order("INPROGRESS", 12, 40);
        startsInside.setName(term);
        var spans = order("DONE", 1, 40);
        spans.setPoNumber(term);
        var endsInside = order("INPROGRESS", 1, 15);
        endsInside.setProposalNo(term);
        endsInside.setArchived(true);
        var outside = order("INPROGRESS", 40, 50);
        var deleted = order("INPROGRESS", 12, 15);
        deleted.setName(term);
        deleted.setDeleted(true);
        var included = order("INPROGRESS", 40, 50);
        included.setUserTeamId(team + 1);
        included.setIncludedUserTeamIds("1," + team);
        purchaseOrderRepository.saveAll(List.of(startsInside, spans, endsInside, outside, deleted, included)).blockLast();

        List<Long> teams = List.of(team);
        assertEquals(ids(startsInside, spans, endsInside),
                ids(purchaseOrderRepository.findByUserTeamIdAndBetweenDates(DAY.plusDays(10), DAY.plusDays(20), teams)));
        assertEquals(ids(startsInside, outside, included), ids(purchaseOrderRepository.findAllActiveByUserTeamId(teams)));
        assertEquals(ids(startsInside, spans, endsInside), ids(purchaseOrderRepository.searchPurchaseOrderItems(teams, term)));
        assertEquals(term, purchaseOrderRepository.findById(startsInside.getId()).block().getName());
        assertNull(purchaseOrderRepository.removeById(startsInside.getId()).then(purchaseOrderRepository.findById(startsInside.getId())).block());
    }
}
