create table if not exists fs_project_model (id bigint auto_increment primary key, name text, status text,
    est_start_time datetime, est_completion_time datetime, archived boolean, deleted boolean, checklist json,
    milestone_id bigint, estimate json);

create table if not exists fs_purchase_order_model (id bigint auto_increment primary key, name text, status text,
    est_start_time datetime, est_completion_time datetime, archived boolean, deleted boolean, checklist json,
    po_number text, proposal_no text, user_team_id bigint, included_user_team_ids text);
