// Part of the stand-in for the app's own server (see TodoServer): shared lists and the team workspace, held in memory.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import devserver.SyncStore.Json;
import devserver.TodoServer.Call;
import devserver.TodoServer.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import static devserver.TodoServer.none;
import static devserver.TodoServer.refuse;

/**
 * Shared lists: an owner shares one of their lists or projects (by link or QR code, with or without
 * approval, or with a user by phone number), members see and, with permission 2, change its tasks,
 * which stay in the owner's store so the owner's pull returns what members did. The team: a company
 * with members and managers, its own projects, lists, labels, tasks (assigned through company_uids and
 * at_uids), comments, filters and archive. Permission 1 is view, 2 edit.
 */
final class Teams {

    /** A list or project shared by its owner. */
    static final class Share {
        final String id;
        final User owner;
        String token = UUID.randomUUID().toString().replace("-", "");
        int permission = 1;
        boolean needAudit;
        boolean open = true;
        long expires;
        /** Members by membership id. */
        final Map<String, Member> members = new LinkedHashMap<>();

        Share(String id, User owner) {
            this.id = id;
            this.owner = owner;
        }

        Member member(User user) {
            for (Member member : members.values()) {
                if (member.user == user) {
                    return member;
                }
            }
            return null;
        }
    }

    static final class Member {
        final String id;
        final User user;
        int permission;

        Member(String id, User user, int permission) {
            this.id = id;
            this.user = user;
            this.permission = permission;
        }
    }

    /** A team workspace. */
    static final class Company {
        final int id;
        String name;
        String logo;
        final User owner;
        final Map<String, User> members = new LinkedHashMap<>();
        final Set<String> managers = new LinkedHashSet<>();
        final String token = UUID.randomUUID().toString().replace("-", "");
        final SyncStore store = new SyncStore();
        final Map<String, List<JsonObject>> comments = new HashMap<>();
        final Map<String, List<JsonObject>> logs = new HashMap<>();
        /** Where its paid term ends: no term is ever bought here, so it ends as the team is founded. */
        final String endDate = TodoServer.time();

        Company(int id, String name, String logo, User owner) {
            this.id = id;
            this.name = name;
            this.logo = logo;
            this.owner = owner;
            members.put(owner.id, owner);
            managers.add(owner.id);
        }

        boolean isManager(User user) {
            return managers.contains(user.id);
        }
    }

    /** Where a list or task lives for a user: the store that holds it and what the user may do. */
    static final class Place {
        final SyncStore store;
        final int permission;
        final Share share;
        final Company company;

        Place(SyncStore store, int permission, Share share, Company company) {
            this.store = store;
            this.permission = permission;
            this.share = share;
            this.company = company;
        }

        Place editable() {
            if (permission < 2) {
                throw refuse("You may only look at this list");
            }
            return this;
        }
    }

    private final TodoServer server;
    final Map<String, Share> shares = new LinkedHashMap<>();
    final Map<Integer, Company> companies = new LinkedHashMap<>();
    /** SharedNoticeModel rows by the id of the user they are for. */
    final Map<String, List<JsonObject>> notices = new HashMap<>();
    private int nextCompanyId = 1;

    Teams(TodoServer server) {
        this.server = server;
    }

    /** Takes a user out of every share and team (when the account is cancelled). */
    void forget(User user) {
        shares.values().removeIf(share -> share.owner == user);
        for (Share share : shares.values()) {
            share.members.values().removeIf(member -> member.user == user);
        }
        Company company = user.company;
        if (company != null) {
            company.members.remove(user.id);
            company.managers.remove(user.id);
            if (company.owner == user) {
                for (User member : company.members.values()) {
                    member.company = null;
                }
                companies.remove(company.id);
            }
        }
    }

    // ---- finding what a user may see

    Place placeOfList(User user, String id) {
        if (user.store.row(SyncStore.PROJECTS, id) != null) {
            return new Place(user.store, 2, null, null);
        }
        for (Share share : shares.values()) {
            Member member = share.member(user);
            if (member != null && share.open && share.owner.store.projectTree(share.id).contains(id)) {
                return new Place(share.owner.store, member.permission, share, null);
            }
        }
        Company company = user.company;
        if (company != null && company.store.row(SyncStore.PROJECTS, id) != null
                && companyPermission(company, user, id) > 0) {
            return new Place(company.store, companyPermission(company, user, id), null, company);
        }
        throw refuse("This list is not shared with you");
    }

    Place placeOfTask(User user, String id) {
        JsonObject task = user.store.row(SyncStore.TODOS, id);
        if (task != null) {
            return new Place(user.store, 2, null, null);
        }
        for (Share share : shares.values()) {
            task = share.owner.store.row(SyncStore.TODOS, id);
            Member member = share.member(user);
            if (task != null && member != null && share.open
                    && share.owner.store.projectTree(share.id).contains(Json.s(task, "project_uuid"))) {
                return new Place(share.owner.store, member.permission, share, null);
            }
        }
        Company company = user.company;
        if (company != null && (task = company.store.row(SyncStore.TODOS, id)) != null) {
            int permission = companyPermission(company, user, Json.s(task, "project_uuid"));
            if (permission < 2 && assigned(task, user)) {
                permission = 3;
            }
            if (permission > 0) {
                return new Place(company.store, permission, null, company);
            }
        }
        throw refuse("No such task");
    }

    /**
     * What a member may do in a team project or list: 2 for its maker and for managers; else what the
     * nearest project naming members (permissions, a list of SharedUserModel) gives the user, 0 when
     * it names none of them (a private one names no one).
     */
    static int companyPermission(Company company, User user, String listId) {
        if (company.isManager(user)) {
            return 2;
        }
        JsonObject project = company.store.row(SyncStore.PROJECTS, listId);
        while (project != null) {
            if (Json.s(project, "_creator").equals(user.id)) {
                return 2;
            }
            if (project.has("_permissions")) {
                for (JsonElement e : Json.list(project.get("_permissions"))) {
                    JsonObject entry = e.getAsJsonObject();
                    String uid = Json.s(entry, "u_id").isEmpty() ? Json.s(entry, "id") : Json.s(entry, "u_id");
                    if (uid.equals(user.id)) {
                        return Json.i(entry, "permission") == 1 ? 1 : 2;
                    }
                }
                return 0;
            }
            project = company.store.row(SyncStore.PROJECTS, Json.s(project, "p_uuid"));
        }
        return 0;
    }

    static boolean assigned(JsonObject task, User user) {
        for (String field : Arrays.asList("company_uids", "at_uids")) {
            for (String uid : Json.ids(Json.s(task, field))) {
                if (uid.equals(user.id)) {
                    return true;
                }
            }
        }
        return false;
    }

    Company company(User user) {
        if (user.company == null) {
            throw refuse("You are not in a team");
        }
        return user.company;
    }

    Company manager(User user) {
        Company company = company(user);
        if (!company.isManager(user)) {
            throw refuse("Only a manager of the team may do this");
        }
        return company;
    }

    // ---- shapes

    /** ShareWithMeModel of a project or list with the lists under it. */
    static JsonObject shareModel(SyncStore store, JsonObject project, int permission, boolean owner, String ownerId,
                                 int level) {
        String id = Json.s(project, "uuid");
        boolean edit = permission >= 2;
        int unfinished = 0;
        for (JsonObject task : store.tasks(Set.of(id))) {
            unfinished += Json.i(task, "is_finish") == 0 ? 1 : 0;
        }
        JsonObject model = Json.obj("uuid", id, "id", id, "name", Json.s(project, "name"),
                "type", String.valueOf(Json.i(project, "type") == 2 ? 2 : 1), "p_uuid", Json.s(project, "p_uuid"),
                "image_url", Json.s(project, "image_url"), "background", Json.s(project, "background"),
                "is_share", "1", "is_sys", "0", "del", "0", "u_id", ownerId, "num", String.valueOf(unfinished),
                "level", level, "permission", permission, "add_todo_per", edit ? 1 : 0, "modify_todo_per", edit ? 1 : 0,
                "del_todo_per", edit ? 1 : 0, "add_list_per", edit ? 1 : 0, "modify_list_per", edit ? 1 : 0,
                "del_list_per", owner ? 1 : 0, "modify_project", edit ? 1 : 0, "del_project", owner ? 1 : 0,
                "create_time", Json.s(project, "create_time"), "update_time", Json.s(project, "update_time"));
        JsonArray lists = new JsonArray();
        for (JsonObject sub : store.rows(SyncStore.PROJECTS).values()) {
            if (Json.s(sub, "p_uuid").equals(id) && Json.i(sub, "is_archive") == 0) {
                lists.add(shareModel(store, sub, permission, owner, ownerId, level + 1));
            }
        }
        if (lists.size() > 0) {
            model.add("lists", lists);
        }
        return model;
    }

    /** ShareTaskListModel of a list (its tasks) or of a project (its lists, each with its tasks). */
    static JsonObject taskList(SyncStore store, String id, int permission, User viewer, String kind) {
        JsonArray unfinished = new JsonArray();
        JsonArray finished = new JsonArray();
        JsonArray groups = new JsonArray();
        boolean edit = permission >= 2;
        JsonObject project = store.row(SyncStore.PROJECTS, id);
        if (project != null && Json.i(project, "type") != 2) {
            for (String listId : store.projectTree(id)) {
                JsonObject list = store.row(SyncStore.PROJECTS, listId);
                JsonArray todos = new JsonArray();
                for (JsonObject task : store.tasks(Set.of(listId))) {
                    if (fits(task, viewer, kind)) {
                        todos.add(store.taskOut(task));
                    }
                }
                groups.add(markItem(list, todos, permission));
            }
        }
        Set<String> lists = project == null ? null : store.projectTree(id);
        for (JsonObject task : store.tasks(lists)) {
            if (fits(task, viewer, kind)) {
                (Json.i(task, "is_finish") == 1 ? finished : unfinished).add(store.taskOut(task));
            }
        }
        JsonObject per = Json.obj("add_todo_per", edit ? 1 : 0, "del_todo_per", edit ? 1 : 0, "modify_todo_per",
                edit ? 1 : 0);
        return Json.obj("unfinish_list", unfinished, "finish_list", finished, "unfinish", unfinished.deepCopy(),
                "finished", finished.deepCopy(), "list", groups, "permission", permission, "add_per", edit ? 1 : 0,
                "del_per", edit ? 1 : 0, "modiy_per", edit ? 1 : 0, "per", per);
    }

    /** CompanyMarkItemModel: a list with some of its tasks. */
    static JsonObject markItem(JsonObject list, JsonArray todos, int permission) {
        int edit = permission >= 2 ? 1 : 0;
        return Json.obj("project_uuid", Json.s(list, "uuid"), "project_title", Json.s(list, "name"),
                "image_url", Json.s(list, "image_url"), "permission", permission, "add_todo_per", edit,
                "modify_todo_per", edit, "del_todo_per", edit, "add_list_per", edit, "modify_list_per", edit,
                "del_list_per", edit, "todos", todos);
    }

    /** Whether a task is one of those a list of the given kind shows ("marked", "mine", else all). */
    static boolean fits(JsonObject task, User viewer, String kind) {
        switch (kind) {
            case "marked":
                return Json.i(task, "is_mark") == 1;
            case "mine":
                return assigned(task, viewer);
            default:
                return true;
        }
    }

    /** A task with the caller's permission, comments and logs (PullTaskModel). */
    JsonObject detail(Place place, JsonObject task) {
        JsonObject out = place.store.taskOut(task);
        boolean edit = place.permission >= 2;
        out.addProperty("permission", place.permission);
        out.addProperty("add_todo_per", edit ? 1 : 0);
        out.addProperty("modify_todo_per", edit ? 1 : 0);
        out.addProperty("del_todo_per", edit ? 1 : 0);
        out.addProperty("u_id", Json.s(task, "_creator"));
        String id = Json.s(task, "uuid");
        out.add("comments", Json.array(place.company == null ? List.of() : place.company.comments.getOrDefault(id, List.of())));
        out.add("logs", Json.array(place.company == null ? List.of() : place.company.logs.getOrDefault(id, List.of())));
        return out;
    }

    /** SharedUserListModel. */
    static JsonObject userList(JsonArray list) {
        return Json.obj("list", list, "total", list.size(), "detail", Json.obj("end_date", "", "num",
                String.valueOf(list.size())));
    }

    /** SharedQrCodeModel answering a join or a change. */
    /** SharedQrCodeModel: ScanResultActivity shows the owner's nickname followed by product_str. */
    static JsonObject joined(Share share, String text) {
        return Json.obj("msg", text, "nickname", share.owner.nickname, "product_str", ": " + text);
    }

    static JsonObject message(String text) {
        return Json.obj("msg", text);
    }

    void notice(User to, User from, String type, Share share, Company company, int audit, String content) {
        notices.computeIfAbsent(to.id, k -> new ArrayList<>()).add(0, Json.obj("id", server.newId(),
                "uuid", share == null ? "" : share.id, "u_id", to.id, "from_uid", from.id, "type", type,
                "permission", share == null ? "" : String.valueOf(share.permission), "mobile", from.mobile,
                "mobile_area", from.mobileArea, "audit_flg", audit, "is_need_audit", audit == 0 ? 1 : 0,
                "content", content, "invite_type", company == null ? 1 : 2,
                "invite_id", company == null ? "" : String.valueOf(company.id), "create_time", TodoServer.time()));
    }

    // ---- routes

    void routes() {
        shareRoutes();
        taskRoutes();
        companyRoutes();
        companyTaskRoutes();
    }

    private void shareRoutes() {
        // The owner opens a list to others: a link or QR code (SharedQrCodeModel type 1) ...
        server.user(call -> {
            User user = call.user;
            JsonObject project = TodoServer.project(user.store, call.required("uuid"));
            Share share = shares.computeIfAbsent(call.s("uuid"), id -> new Share(id, user));
            share.open = true;
            share.token = UUID.randomUUID().toString().replace("-", "");
            share.permission = call.i("permission") == 2 ? 2 : 1;
            share.needAudit = call.i("is_need_audit") == 1;
            // The validity as InviteVaildTimeActivity gives it: type 1 minutes, 2 hours, 3 days, 4 for ever.
            long unit = call.i("type") == 1 ? 60000L : call.i("type") == 2 ? 3600000L : call.i("type") == 3 ? 86400000L : 0;
            share.expires = call.i("time") <= 0 || unit == 0 ? 0 : System.currentTimeMillis() + call.i("time") * unit;
            project.addProperty("is_share", 1);
            user.store.touch(project);
            return server.card("share/" + share.token, Json.obj("type", 1, "token", share.token, "nickname", user.nickname,
                    "u_id", user.id, "project_type", Json.i(project, "type") == 2 ? 2 : 1, "title", Json.s(project, "name"),
                    "is_need_audit", share.needAudit ? 1 : 0, "create_time", TodoServer.time(),
                    "expire_time", share.expires == 0 ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(new java.util.Date(share.expires))));
        }, "invite/get_invite_url");
        // ... opens or closes it ...
        server.user(call -> {
            User user = call.user;
            JsonObject project = TodoServer.project(user.store, call.required("uuid"));
            Share share = shares.computeIfAbsent(call.s("uuid"), id -> new Share(id, user));
            share.open = call.i("status") == 1;
            project.addProperty("is_share", share.open ? 1 : 0);
            user.store.touch(project);
            return none();
        }, "invite/change_status");
        // ... or shares it with a user by phone number.
        server.user(call -> {
            User user = call.user;
            JsonObject project = TodoServer.project(user.store, call.required("uuid"));
            User invited = invitee(call);
            Share share = shares.computeIfAbsent(call.s("uuid"), id -> new Share(id, user));
            share.open = true;
            if (share.member(invited) == null) {
                addMember(share, invited, call.i("permission") == 2 ? 2 : 1);
            }
            project.addProperty("is_share", 1);
            user.store.touch(project);
            notice(invited, user, "invite", share, null, 1, user.nickname + " shared " + Json.s(project, "name") + " with you");
            return none();
        }, "invite/invite_by_mobile");
        server.user(call -> {
            invitee(call);
            return none();
        }, "invite/check_invite_by_mobile");
        // Joining by the token of a link.
        server.user(call -> {
            User user = call.user;
            Share share = null;
            for (Share s : shares.values()) {
                if (s.token.equals(call.s("token"))) {
                    share = s;
                }
            }
            if (share == null || !share.open || (share.expires != 0 && share.expires < System.currentTimeMillis())) {
                throw refuse("This invitation is not valid any more");
            }
            if (share.owner == user || share.member(user) != null) {
                throw refuse("You are in this list already");
            }
            JsonObject project = share.owner.store.row(SyncStore.PROJECTS, share.id);
            if (share.needAudit) {
                notice(share.owner, user, "apply", share, null, 0, user.nickname + " asks to join " + Json.s(project, "name"));
                return joined(share, "Your request to join " + Json.s(project, "name") + " was sent");
            }
            addMember(share, user, share.permission);
            notice(share.owner, user, "join", share, null, 1, user.nickname + " joined " + Json.s(project, "name"));
            return joined(share, "You joined " + Json.s(project, "name"));
        }, "invite/apply");
        // The owner answers a request to join (audit_flg 1 yes, 2 no).
        server.user(call -> {
            JsonObject notice = null;
            for (JsonObject n : notices.getOrDefault(call.user.id, List.of())) {
                if (Json.s(n, "id").equals(call.required("id"))) {
                    notice = n;
                }
            }
            if (notice == null || Json.i(notice, "audit_flg") != 0) {
                throw refuse("There is no open request");
            }
            int answer = call.i("audit_flg") == 1 ? 1 : 2;
            notice.addProperty("audit_flg", answer);
            User applicant = server.users.get(Json.s(notice, "from_uid"));
            if (answer == 1 && applicant != null) {
                if (Json.i(notice, "invite_type") == 2) {
                    join(company(call.user), applicant);
                } else {
                    Share share = shares.get(Json.s(notice, "uuid"));
                    if (share != null && share.member(applicant) == null) {
                        addMember(share, applicant, share.permission);
                    }
                }
            }
            return none();
        }, "invite/audit");
        server.user(call -> TodoServer.page(Json.array(notices.getOrDefault(call.user.id, List.of())), call),
                "invite/notice_list_by_page");
        // Members of a shared list (the owner first), or of a team project.
        server.user(call -> {
            User user = call.user;
            String id = call.required("uuid");
            Place place = placeOfList(user, id);
            if (place.company != null) {
                return privilegeList(place.company, id);
            }
            Share share = place.share != null ? place.share : shares.get(id);
            JsonArray list = new JsonArray();
            User owner = share == null ? user : share.owner;
            JsonObject first = TodoServer.member(owner);
            first.addProperty("is_owner", 1);
            first.addProperty("is_mine", owner == user ? 1 : 0);
            first.addProperty("permission", 2);
            list.add(first);
            if (share != null) {
                for (Member member : share.members.values()) {
                    JsonObject m = TodoServer.member(member.user);
                    m.addProperty("id", member.id);
                    m.addProperty("is_owner", 0);
                    m.addProperty("is_mine", member.user == user ? 1 : 0);
                    m.addProperty("permission", member.permission);
                    list.add(m);
                }
            }
            return userList(list);
        }, "invite/get_user_list");
        // The owner changes a member's permission (3 removes the member).
        server.user(call -> {
            for (Share share : shares.values()) {
                Member member = share.members.get(call.required("id"));
                if (member != null) {
                    if (share.owner != call.user) {
                        throw refuse("Only the owner may change permissions");
                    }
                    if (call.i("permission") == 3) {
                        share.members.remove(member.id);
                    } else {
                        member.permission = call.i("permission") == 2 ? 2 : 1;
                    }
                    return none();
                }
            }
            throw refuse("No such member");
        }, "invite/change_privilege");
        // A member leaves a shared list; the owner closes it.
        server.user(call -> {
            Share share = shares.get(call.required("uuid"));
            if (share == null) {
                throw refuse("This list is not shared");
            }
            if (share.owner == call.user) {
                share.open = false;
                share.members.clear();
            } else if (share.member(call.user) != null) {
                share.members.remove(share.member(call.user).id);
            } else {
                throw refuse("You are not in this list");
            }
            return none();
        }, "invite/cancel_invite");
        // What others share with the user.
        server.user(call -> sharedWithMe(call.user), "invite/get_my_privilege_list", "invite/get_my_privilege_lists");
        // The projects a list can be put in (SelectProActivity): shared ones and, in a team, the team's.
        server.user(call -> {
            JsonArray all = sharedWithMe(call.user);
            if (call.user.company != null) {
                for (JsonElement e : companyTree(call.user.company, call.user, false)) {
                    if (Json.s(e.getAsJsonObject(), "type").equals("1") && Json.i(e.getAsJsonObject(), "permission") >= 2) {
                        all.add(e);
                    }
                }
            }
            Set<String> ids = Set.copyOf(Json.ids(call.s("uuid")));
            JsonArray picked = new JsonArray();
            for (JsonElement e : all) {
                if (ids.isEmpty() || ids.contains(Json.s(e.getAsJsonObject(), "uuid"))) {
                    picked.add(e);
                }
            }
            return picked;
        }, "invite/get_my_privilege_projects_multi");
        server.user(call -> {
            int mine = atMe(call.user).size();
            return Json.obj("projects", sharedWithMe(call.user), "todos", String.valueOf(mine), "todos_total",
                    String.valueOf(mine), "todos_unread", "0", "project_btn", 1, "todo_btn", 1, "list_btn", 1);
        }, "invite/get_my_list_all");
        server.user(call -> {
            Place place = placeOfList(call.user, call.required("uuid"));
            return taskList(place.store, call.s("uuid"), place.permission, call.user, "");
        }, "invite/get_my_list_by_uuid");
        // The tasks of a team label (Level2LabelTaskListActivity) or of a team list (WithPermissionBFSActivity).
        server.user(call -> {
            Company company = call.user.company;
            String id = call.required("uuid");
            if (company == null || company.store.row(SyncStore.LABELS, id) == null) {
                Place place = placeOfList(call.user, id);
                return taskList(place.store, id, place.permission, call.user, "");
            }
            JsonArray unfinished = new JsonArray();
            JsonArray finished = new JsonArray();
            for (JsonObject task : labelled(company.store, Set.of(id))) {
                if (companyPermission(company, call.user, Json.s(task, "project_uuid")) > 0) {
                    (Json.i(task, "is_finish") == 1 ? finished : unfinished).add(company.store.taskOut(task));
                }
            }
            return Json.obj("unfinish_list", unfinished, "finish_list", finished, "unfinish", unfinished.deepCopy(),
                    "finished", finished.deepCopy(), "list", new JsonArray(), "permission", 2, "add_per", 1,
                    "del_per", 1, "modiy_per", 1);
        }, "invite/get_company_label_detail_project");
        // Tasks others gave the user (in at_uids or company_uids).
        server.user(call -> {
            JsonArray unfinished = new JsonArray();
            JsonArray finished = new JsonArray();
            for (Map.Entry<JsonObject, SyncStore> e : atMe(call.user).entrySet()) {
                (Json.i(e.getKey(), "is_finish") == 1 ? finished : unfinished).add(e.getValue().taskOut(e.getKey()));
            }
            return Json.obj("todos", Json.obj("unfinish_list", unfinished, "finish_list", finished, "unfinish",
                    unfinished.deepCopy(), "finished", finished.deepCopy(), "permission", 3));
        }, "invite/get_my_at_list", "todo/get_my_share_todo_list");
        // Reminders of the tasks in lists shared with the user.
        server.user(call -> {
            JsonArray list = new JsonArray();
            for (Share share : shares.values()) {
                if (share.open && share.member(call.user) != null) {
                    for (JsonObject task : share.owner.store.tasks(share.owner.store.projectTree(share.id))) {
                        if (Json.i(task, "is_finish") == 0 && !Json.s(task, "notice_time").isEmpty()) {
                            list.add(share.owner.store.taskOut(task));
                        }
                    }
                }
            }
            return list;
        }, "invite/get_todo_notice_list");
        server.user(call -> {
            String text = call.s("search");
            JsonObject out = SyncStore.emptyPull();
            for (Share share : shares.values()) {
                if (share.open && share.member(call.user) != null) {
                    SyncStore store = share.owner.store;
                    for (JsonObject task : store.tasks(store.projectTree(share.id))) {
                        if (Json.s(task, "title").contains(text)) {
                            out.getAsJsonArray("todos").add(store.taskOut(task));
                        }
                    }
                }
            }
            return out;
        }, "invite/get_share_my_list_search");
        // Who a shared task is with, and who of them finished it (ShareDetailModel).
        server.user(call -> {
            Place place = placeOfTask(call.user, call.required("uuid"));
            JsonObject task = place.store.row(SyncStore.TODOS, call.s("uuid"));
            JsonArray list = new JsonArray();
            JsonArray listAt = new JsonArray();
            List<User> people = new ArrayList<>();
            if (place.share != null) {
                people.add(place.share.owner);
                place.share.members.values().forEach(m -> people.add(m.user));
            } else if (place.company != null) {
                people.addAll(place.company.members.values());
            } else {
                people.add(call.user);
            }
            for (User person : people) {
                JsonObject item = Json.obj("uuid", call.s("uuid"), "u_id", person.id, "id", person.id,
                        "nickname", person.nickname, "headimgurl", person.headimgurl, "mobile", person.mobile,
                        "is_finish", String.valueOf(Json.i(task, "is_finish")), "del", "0",
                        "create_time", Json.s(task, "create_time"), "finish_time", Json.s(task, "complete_date"));
                (assigned(task, person) ? listAt : list).add(item);
            }
            return Json.obj("total", list.size(), "totalat", listAt.size(), "list", list, "listat", listAt);
        }, "todo/share_userlist");
    }

    private void addMember(Share share, User user, int permission) {
        String id = server.newId();
        share.members.put(id, new Member(id, user, permission));
    }

    private User invitee(Call call) {
        User invited = server.byMobile(call.required("mobile"));
        if (invited == null) {
            throw refuse("No user has this number");
        }
        if (invited == call.user) {
            throw refuse("This is your own number");
        }
        return invited;
    }

    /** The lists and projects others share with the user, as a tree of ShareWithMeModel. */
    JsonArray sharedWithMe(User user) {
        JsonArray list = new JsonArray();
        for (Share share : shares.values()) {
            Member member = share.member(user);
            JsonObject project = share.owner.store.row(SyncStore.PROJECTS, share.id);
            if (member != null && share.open && project != null) {
                list.add(shareModel(share.owner.store, project, member.permission, false, share.owner.id, 1));
            }
        }
        return list;
    }

    /** The tasks of shares and of the team that name the user, with the store of each. */
    Map<JsonObject, SyncStore> atMe(User user) {
        Map<JsonObject, SyncStore> found = new java.util.IdentityHashMap<>();
        List<SyncStore> stores = new ArrayList<>();
        for (Share share : shares.values()) {
            if (share.open && (share.member(user) != null || share.owner == user)) {
                stores.add(share.owner.store);
            }
        }
        if (user.company != null) {
            stores.add(user.company.store);
        }
        for (SyncStore store : new LinkedHashSet<>(stores)) {
            for (JsonObject task : store.tasks(null)) {
                if (assigned(task, user)) {
                    found.put(task, store);
                }
            }
        }
        return found;
    }

    // ---- tasks of shared lists and of the team, by whoever may change them

    private void taskRoutes() {
        server.user(call -> {
            String id = call.required("uuid");
            Place place;
            try {
                place = placeOfTask(call.user, id);
            } catch (TodoServer.Refused missing) {
                place = placeOfList(call.user, call.required("project_uuid"));
            }
            commitTask(place.editable(), call, call.s("op_type").isEmpty() ? "add" : call.s("op_type"));
            return message("Saved");
        }, "invite/todo_commit", "invite/company_todo_commit");
        server.user(call -> finish(call), "invite/todo_commit_finish", "invite/company_todo_commit_finish",
                "todo/commit_finish_share", "invite/company_commit_finish_share");
        server.user(call -> setField(call, "is_mark"), "invite/mark", "invite/company_mark");
        server.user(call -> setField(call, "belong_date"), "invite/todo_change_date", "invite/company_todo_change_date");
        server.user(call -> setField(call, "notice_time"), "invite/commit_todo_delay");
        server.user(call -> {
            for (JsonElement item : Json.list(call.body.get("todos"))) {
                JsonObject params = item.getAsJsonObject();
                Place place;
                try {
                    place = placeOfTask(call.user, Json.s(params, "uuid"));
                } catch (TodoServer.Refused missing) {
                    place = placeOfList(call.user, Json.s(params, "project_uuid"));
                }
                place.editable().store.commitTask(params, "update");
                log(place, Json.s(params, "uuid"), call.user, "changed the task");
            }
            return none();
        }, "invite/commit_recurrence", "invite/commit_recurrence_new", "invite/company_commit_recurrence",
                "invite/company_commit_recurrence_new");
        server.user(call -> {
            Place place = placeOfTask(call.user, call.required("uuid"));
            return detail(place, place.store.row(SyncStore.TODOS, call.s("uuid")));
        }, "invite/get_detail", "invite/get_detail_share", "todo/get_detail_share", "invite/get_todo_detail");
        server.user(call -> {
            Place place = placeOfTask(call.user, call.required("uuid"));
            User to = server.users.get(call.s("to_uid"));
            JsonObject comment = Json.obj("u_id", Integer.parseInt(call.user.id), "nickname", call.user.nickname,
                    "headimgurl", call.user.headimgurl, "to_uid", to == null ? 0 : Integer.parseInt(to.id),
                    "to_nickname", to == null ? "" : to.nickname, "content", call.required("content"),
                    "create_time", TodoServer.time());
            if (place.company == null) {
                throw refuse("Comments are for team tasks");
            }
            place.company.comments.computeIfAbsent(call.s("uuid"), k -> new ArrayList<>()).add(comment);
            return none();
        }, "invite/todo_comment");
        server.user(call -> {
            for (JsonElement item : Json.list(call.body.get("todos"))) {
                JsonObject params = item.getAsJsonObject();
                Place place = placeOfTask(call.user, Json.s(params, "uuid")).editable();
                if (call.s("op_type").equals("del")) {
                    place.store.deleteTask(Json.s(params, "uuid"));
                } else {
                    params.remove("labels");
                    place.store.put(SyncStore.TODOS, Json.s(params, "uuid"), params, SyncStore.TODO_FIELDS, "uuid");
                }
            }
            return none();
        }, "invite/company_todo_batch_commit");
        server.user(call -> {
            Place place = placeOfTask(call.user, call.required("uuid")).editable();
            JsonObject task = place.store.row(SyncStore.TODOS, call.s("uuid"));
            JsonObject values = Json.strip(task);
            values.addProperty("title", Json.s(task, "title"));
            values.remove("create_time");
            String id = UUID.randomUUID().toString();
            JsonObject copy = place.store.put(SyncStore.TODOS, id, values, SyncStore.TODO_FIELDS, "uuid");
            copy.add("_labels", task.has("_labels") ? task.get("_labels").deepCopy() : new JsonArray());
            return none();
        }, "invite/company_todo_copy");
        // Moving a personal list or task into a shared list or into the team, and back.
        server.user(call -> moveIn(call, false), "invite/todo_add_to_share");
        server.user(call -> moveIn(call, true), "invite/todo_add_to_company");
        server.user(call -> {
            Place place = placeOfTask(call.user, call.required("uuid")).editable();
            String target = call.s("project_uuid").isEmpty() ? call.user.inbox : call.s("project_uuid");
            return move(place.store, call.user.store, null, call.s("uuid"), target);
        }, "invite/todo_move_to_person");
    }

    private void commitTask(Place place, Call call, String opType) {
        JsonObject params = call.body.deepCopy();
        boolean isNew = place.store.row(SyncStore.TODOS, Json.s(params, "uuid")) == null;
        place.store.commitTask(params, opType);
        JsonObject task = place.store.row(SyncStore.TODOS, Json.s(params, "uuid"));
        if (task != null) {
            if (isNew) {
                task.addProperty("_creator", call.user.id);
            }
            for (String field : Arrays.asList("company_uids", "at_uids")) {
                if (params.has(field)) {
                    task.addProperty(field, Json.s(params, field));
                }
            }
            log(place, Json.s(params, "uuid"), call.user, isNew ? "created the task" : "changed the task");
        }
    }

    private JsonArray finish(Call call) {
        Place place = placeOfTask(call.user, call.required("uuid"));
        if (place.permission < 2 && place.permission != 3) {
            throw refuse("You may only look at this list");
        }
        JsonObject task = place.store.row(SyncStore.TODOS, call.s("uuid"));
        boolean finished = call.i("is_finish") == 1;
        task.addProperty("is_finish", finished ? 1 : 0);
        task.addProperty("complete_date", finished ? TodoServer.time() : "");
        place.store.touch(task);
        TodoServer.touchParent(place.store, task);
        log(place, call.s("uuid"), call.user, finished ? "finished the task" : "reopened the task");
        return none();
    }

    private JsonArray setField(Call call, String field) {
        Place place = placeOfTask(call.user, call.required("uuid")).editable();
        TodoServer.set(place.store, call, field);
        log(place, call.s("uuid"), call.user, "changed " + field);
        return none();
    }

    private void log(Place place, String taskId, User user, String what) {
        if (place.company != null) {
            place.company.logs.computeIfAbsent(taskId, k -> new ArrayList<>()).add(Json.obj("id", server.newId(),
                    "u_id", user.id, "nickname", user.nickname, "content", user.nickname + " " + what,
                    "create_time", TodoServer.time()));
        }
    }

    /** Moves a personal task or list (uuid) into a shared or team list or project (project_uuid). */
    private JsonArray moveIn(Call call, boolean toCompany) {
        User user = call.user;
        String target = call.required("project_uuid");
        Place place = toCompany ? new Place(company(user).store, 2, null, user.company) : placeOfList(user, target).editable();
        if (toCompany && place.store.row(SyncStore.PROJECTS, target) == null) {
            throw refuse("No such team list");
        }
        move(user.store, place.store, user, call.required("uuid"), target);
        return none();
    }

    /**
     * Moves a task (into the list target) or a project or list with what is under it (into the project
     * target) from one store to another; returns what moved, as a pull does.
     */
    static JsonObject move(SyncStore from, SyncStore to, User creator, String id, String target) {
        JsonObject out = SyncStore.emptyPull();
        if (from.row(SyncStore.PROJECTS, id) != null) {
            Set<String> tree = from.projectTree(id);
            for (String listId : tree) {
                JsonObject values = Json.strip(from.row(SyncStore.PROJECTS, listId));
                if (listId.equals(id)) {
                    values.addProperty("p_uuid", to.row(SyncStore.PROJECTS, target) == null ? "" : target);
                }
                JsonObject moved = to.put(SyncStore.PROJECTS, listId, values, SyncStore.PROJECT_FIELDS, "uuid");
                out.getAsJsonArray(Json.i(moved, "type") == 2 ? "lists" : "projects").add(Json.strip(moved));
            }
            for (JsonObject task : from.tasks(tree)) {
                out.getAsJsonArray("todos").add(moveTask(from, to, task, Json.s(task, "project_uuid"), creator));
            }
            from.deleteProject(id);
            for (String taskId : from.recycleBin.keySet().toArray(new String[0])) {
                if (to.row(SyncStore.TODOS, taskId) != null) {
                    from.recycleBin.remove(taskId);
                }
            }
            return out;
        }
        JsonObject task = from.row(SyncStore.TODOS, id);
        if (task == null) {
            throw refuse("No such task or list");
        }
        out.getAsJsonArray("todos").add(moveTask(from, to, task, target, creator));
        from.deleteTask(id);
        from.recycleBin.remove(id);
        return out;
    }

    private static JsonObject moveTask(SyncStore from, SyncStore to, JsonObject task, String list, User creator) {
        JsonObject values = Json.strip(task);
        values.addProperty("project_uuid", list);
        String id = Json.s(task, "uuid");
        JsonObject moved = to.put(SyncStore.TODOS, id, values, SyncStore.TODO_FIELDS, "uuid");
        moved.add("_labels", task.has("_labels") ? task.get("_labels").deepCopy() : new JsonArray());
        if (creator != null) {
            moved.addProperty("_creator", creator.id);
        }
        for (JsonObject child : from.children(id)) {
            to.put(SyncStore.TODOS, Json.s(child, "uuid"), Json.strip(child), SyncStore.TODO_FIELDS, "uuid");
        }
        return to.taskOut(moved);
    }

    // ---- the team: company, members, projects, labels, filters, archive, plans

    private void join(Company company, User user) {
        if (user.company != null && user.company != company) {
            throw refuse("This user is in another team already");
        }
        company.members.put(user.id, user);
        user.company = company;
    }

    private JsonObject companyUsers(Company company, User viewer) {
        JsonArray list = new JsonArray();
        for (User member : company.members.values()) {
            JsonObject m = TodoServer.member(member);
            m.addProperty("is_manager", company.isManager(member) ? 1 : 0);
            m.addProperty("is_owner", company.owner == member ? 1 : 0);
            m.addProperty("is_mine", member == viewer ? 1 : 0);
            m.addProperty("permission", 2);
            list.add(m);
        }
        return userList(list);
    }

    /** The members of the team with what each may do in a project (0: not in it). */
    private JsonObject privilegeList(Company company, String projectId) {
        JsonArray list = new JsonArray();
        for (User member : company.members.values()) {
            JsonObject m = TodoServer.member(member);
            m.addProperty("is_manager", company.isManager(member) ? 1 : 0);
            m.addProperty("is_owner", company.owner == member ? 1 : 0);
            m.addProperty("permission", companyPermission(company, member, projectId));
            list.add(m);
        }
        return userList(list);
    }

    private void companyRoutes() {
        // Founding the team, or renaming it (type "update").
        server.user(call -> {
            User user = call.user;
            if (call.s("type").equals("update")) {
                Company company = manager(user);
                company.name = call.required("name");
                company.logo = call.s("logo");
                return companyUsers(company, user);
            }
            if (user.company != null) {
                throw refuse("You are in a team already");
            }
            Company company = new Company(nextCompanyId++, call.required("name"), call.s("logo"), user);
            companies.put(company.id, company);
            user.company = company;
            return companyUsers(company, user);
        }, "user/commit_company");
        server.user(call -> companyUsers(company(call.user), call.user), "user/get_company_userlist");
        server.user(call -> {
            Company company = manager(call.user);
            User member = company.members.get(call.required("u_id"));
            if (member == null || member == company.owner) {
                throw refuse("This member cannot be removed");
            }
            company.members.remove(member.id);
            company.managers.remove(member.id);
            member.company = null;
            return companyUsers(company, call.user);
        }, "user/del_company_user");
        server.user(call -> {
            Company company = company(call.user);
            return server.card("team/" + company.token, Json.obj("type", 4, "token", company.token, "company_name",
                    company.name, "nickname", call.user.nickname, "u_id", call.user.id, "is_need_audit", 0,
                    "create_time", TodoServer.time(), "expire_time", ""));
        }, "invite/get_company_invite_url");
        server.user(call -> {
            for (Company company : companies.values()) {
                if (company.token.equals(call.s("token"))) {
                    if (company.members.containsKey(call.user.id)) {
                        throw refuse("You are in this team already");
                    }
                    join(company, call.user);
                    return message("You joined " + company.name);
                }
            }
            throw refuse("This invitation is not valid any more");
        }, "invite/apply_company");
        // Team projects and lists.
        server.user(call -> {
            Company company = company(call.user);
            String opType = call.s("op_type");
            String id = call.required("uuid");
            if (!opType.equals("add") && companyPermission(company, call.user, id) < 2) {
                throw refuse("You may only look at this project");
            }
            boolean isNew = company.store.row(SyncStore.PROJECTS, id) == null;
            company.store.commitProject(call.body, opType);
            JsonObject project = company.store.row(SyncStore.PROJECTS, id);
            if (project != null && call.body.has("permissions")) {
                project.add("_permissions", Json.list(call.body.get("permissions")));
            }
            if (project != null) {
                project.addProperty("is_company", 1);
                if (isNew) {
                    project.addProperty("_creator", call.user.id);
                }
            }
            return none();
        }, "project/company_commit_project");
        server.user(call -> {
            Company company = company(call.user);
            String id = call.required("uuid");
            if (company.store.row(SyncStore.PROJECTS, id) == null) {
                move(call.user.store, company.store, call.user, id, call.s("p_uuid"));
            }
            JsonObject project = company.store.row(SyncStore.PROJECTS, id);
            if (project != null) {
                project.addProperty("is_company", 1);
                project.addProperty("_creator", call.user.id);
                if (!call.s("name").isEmpty()) {
                    project.addProperty("name", call.s("name"));
                }
            }
            return none();
        }, "project/add_to_company");
        server.user(call -> {
            Company company = company(call.user);
            String id = call.required("uuid");
            if (companyPermission(company, call.user, id) < 2) {
                throw refuse("You may only look at this project");
            }
            JsonObject moved = move(company.store, call.user.store, null, id, "");
            for (JsonElement e : moved.getAsJsonArray("projects")) {
                e.getAsJsonObject().addProperty("is_company", 0);
                call.user.store.row(SyncStore.PROJECTS, Json.s(e.getAsJsonObject(), "uuid")).addProperty("is_company", 0);
            }
            return moved;
        }, "project/move_to_person");
        server.user(call -> {
            Company company = company(call.user);
            JsonObject project = TodoServer.project(company.store, call.required("uuid"));
            JsonArray members = new JsonArray();
            for (JsonElement e : privilegeList(company, Json.s(project, "uuid")).getAsJsonArray("list")) {
                if (Json.i(e.getAsJsonObject(), "permission") > 0) {
                    members.add(e);
                }
            }
            return Json.obj("permission", Json.list(project.get("_permissions")).size() == 0 ? new JsonArray() : members);
        }, "invite/get_company_project_detail");
        // A list not saved yet (SelectStaffActivity from NewListActivity) sends no uuid.
        server.user(call -> privilegeList(company(call.user), call.s("uuid")), "invite/get_privilege_userlist");
        server.user(call -> {
            Company company = company(call.user);
            int mine = 0;
            for (JsonObject task : company.store.tasks(null)) {
                mine += assigned(task, call.user) && Json.i(task, "is_finish") == 0 ? 1 : 0;
            }
            return Json.obj("projects", companyTree(company, call.user, false), "todos", String.valueOf(mine),
                    "todos_total", String.valueOf(mine), "todos_unread", "0", "project_btn", company.isManager(call.user) ? 1 : 0,
                    "todo_btn", 1, "list_btn", company.isManager(call.user) ? 1 : 0);
        }, "invite/get_my_company_list_all");
        server.user(call -> {
            Company company = company(call.user);
            String id = call.required("uuid");
            if (companyPermission(company, call.user, id) < 2) {
                throw refuse("You may only look at this project");
            }
            TodoServer.project(company.store, id);
            company.store.archiveProject(id);
            return none();
        }, "invite/company_archive");
        server.user(call -> Json.obj("projects", companyTree(company(call.user), call.user, true), "todos", "0",
                "todos_total", "0", "todos_unread", "0", "project_btn", 0, "todo_btn", 0, "list_btn", 0),
                "invite/get_company_archive_list");
        server.user(call -> {
            Company company = company(call.user);
            TodoServer.project(company.store, call.required("uuid"));
            company.store.copyProject(call.s("uuid"));
            return none();
        }, "invite/company_project_copy");
        server.user(call -> {
            Company company = company(call.user);
            String text = call.s("search");
            JsonObject out = SyncStore.emptyPull();
            for (JsonObject task : company.store.tasks(null)) {
                if (!text.isEmpty() && Json.s(task, "title").contains(text)) {
                    out.getAsJsonArray("todos").add(company.store.taskOut(task));
                }
            }
            // CompanySearchActivity reads its listing results from projects alone: lists go there too.
            for (JsonObject project : company.store.rows(SyncStore.PROJECTS).values()) {
                if (!text.isEmpty() && Json.s(project, "name").contains(text)) {
                    out.getAsJsonArray("projects").add(Json.strip(project));
                }
            }
            return out;
        }, "invite/get_company_search");
        // Team labels.
        server.user(call -> {
            Company company = company(call.user);
            company.store.commitLabel(call.body, call.s("op_type"));
            return none();
        }, "label/company_commit");
        server.user(call -> {
            Company company = company(call.user);
            JsonArray list = new JsonArray();
            // Top-level labels, or the sub-labels of p_uuid (CompanyLevel2LabelActivity).
            for (JsonObject label : company.store.rows(SyncStore.LABELS).values()) {
                if (Json.s(label, "p_id").equals(call.s("p_uuid"))) {
                    list.add(labelModel(company.store, label, false));
                }
            }
            return Json.obj("add_per", 1, "del_per", 1, "modiy_per", 1, "list", list);
        }, "invite/get_company_label_list", "label/get_company_label_list");
        server.user(call -> {
            Company company = company(call.user);
            JsonObject label = TodoServer.label(company.store, call.required("uuid"));
            JsonArray tasks = new JsonArray();
            for (JsonObject task : labelled(company.store, Set.of(Json.s(label, "uuid")))) {
                tasks.add(company.store.taskOut(task));
            }
            JsonArray seconds = new JsonArray();
            for (JsonObject sub : company.store.rows(SyncStore.LABELS).values()) {
                if (Json.s(sub, "p_id").equals(Json.s(label, "uuid"))) {
                    seconds.add(labelModel(company.store, sub, true));
                }
            }
            return Json.obj("label", labelModel(company.store, label, false), "list", tasks, "secondes_labels", seconds);
        }, "invite/get_company_label_detail");
        server.user(call -> {
            Company company = company(call.user);
            Set<String> labels = new LinkedHashSet<>(Json.ids(call.required("uuid")));
            if (call.i("has_child") == 1) {
                for (JsonObject label : company.store.rows(SyncStore.LABELS).values()) {
                    if (labels.contains(Json.s(label, "p_id"))) {
                        labels.add(Json.s(label, "uuid"));
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject task : labelled(company.store, labels)) {
                if (fits(task, call.user, call.s("type"))) {
                    list.add(company.store.taskOut(task));
                }
            }
            return list;
        }, "invite/get_company_list_by_label_multiple");
        server.user(call -> {
            Company company = company(call.user);
            JsonArray groups = new JsonArray();
            for (JsonObject list : company.store.rows(SyncStore.PROJECTS).values()) {
                String listId = Json.s(list, "uuid");
                int permission = companyPermission(company, call.user, listId);
                JsonArray todos = new JsonArray();
                for (JsonObject task : company.store.tasks(Set.of(listId))) {
                    if (permission > 0 && fits(task, call.user, call.s("type"))) {
                        todos.add(company.store.taskOut(task));
                    }
                }
                if (todos.size() > 0) {
                    groups.add(markItem(list, todos, permission));
                }
            }
            return groups;
        }, "invite/get_company_list_by_type");
        server.user(call -> {
            Company company = company(call.user);
            JsonArray list = new JsonArray();
            for (JsonObject task : company.store.tasks(null)) {
                if (fits(task, call.user, call.s("type"))
                        && companyPermission(company, call.user, Json.s(task, "project_uuid")) > 0) {
                    list.add(company.store.taskOut(task));
                }
            }
            return list;
        }, "invite/get_company_list_by_type_multiple");
        // Team filters.
        server.user(call -> {
            Company company = company(call.user);
            String opType = call.s("op_type");
            if (opType.equals("set_first_page")) {
                JsonObject filter = company.store.row(SyncStore.FILTERS, call.required("filter_uuid"));
                if (filter == null) {
                    throw refuse("No such filter");
                }
                filter.addProperty("is_first_page", call.i("is_first_page"));
                company.store.touch(filter);
            } else {
                company.store.commit(SyncStore.FILTERS, "filter_uuid", SyncStore.FILTER_FIELDS, "del_filter_lists",
                        call.body, opType);
            }
            return none();
        }, "invite/commit_company_filter");
        server.user(call -> {
            JsonArray list = new JsonArray();
            for (JsonObject filter : company(call.user).store.rows(SyncStore.FILTERS).values()) {
                list.add(Json.strip(filter));
            }
            return list;
        }, "invite/get_company_filter_list");
        server.user(call -> {
            Company company = company(call.user);
            JsonObject filter = company.store.row(SyncStore.FILTERS, call.required("filter_uuid"));
            if (filter == null) {
                throw refuse("No such filter");
            }
            JsonArray unfinished = new JsonArray();
            JsonArray finished = new JsonArray();
            // CompanyFilterResultActivity shows the unfinished matches by list (CompanyMarkItemModel).
            JsonArray groups = new JsonArray();
            for (JsonObject list : company.store.rows(SyncStore.PROJECTS).values()) {
                int permission = companyPermission(company, call.user, Json.s(list, "uuid"));
                JsonArray todos = new JsonArray();
                for (JsonObject task : company.store.tasks(Set.of(Json.s(list, "uuid")))) {
                    if (permission > 0 && Filters.matches(filter, task)) {
                        (Json.i(task, "is_finish") == 1 ? finished : unfinished).add(company.store.taskOut(task));
                        if (Json.i(task, "is_finish") == 0) {
                            todos.add(company.store.taskOut(task));
                        }
                    }
                }
                if (todos.size() > 0) {
                    groups.add(markItem(list, todos, permission));
                }
            }
            return Json.obj("unfinish_list", unfinished, "finish_list", finished, "unfinish", unfinished.deepCopy(),
                    "finished", finished.deepCopy(), "list", groups, "permission", 2, "add_per", 1, "del_per", 1,
                    "modiy_per", 1);
        }, "invite/get_company_filter_by_uuid");
    }

    /** The team's projects and lists that the user may see, archived or not. */
    private JsonArray companyTree(Company company, User user, boolean archived) {
        JsonArray list = new JsonArray();
        for (JsonObject project : company.store.rows(SyncStore.PROJECTS).values()) {
            String id = Json.s(project, "uuid");
            int permission = companyPermission(company, user, id);
            JsonObject parent = company.store.row(SyncStore.PROJECTS, Json.s(project, "p_uuid"));
            boolean top = parent == null || (Json.i(parent, "is_archive") == 1) != archived;
            if (top && permission > 0 && (Json.i(project, "is_archive") == 1) == archived) {
                list.add(shareModel(company.store, project, permission, company.isManager(user), company.owner.id, 1));
            }
        }
        return list;
    }

    /** CompanyLabelModel with its sub-labels in list, and with its tasks when withTasks. */
    private JsonObject labelModel(SyncStore store, JsonObject label, boolean withTasks) {
        String id = Json.s(label, "uuid");
        JsonObject parent = store.row(SyncStore.LABELS, Json.s(label, "p_id"));
        JsonArray subs = new JsonArray();
        int childTodos = 0;
        for (JsonObject sub : store.rows(SyncStore.LABELS).values()) {
            if (Json.s(sub, "p_id").equals(id)) {
                JsonObject model = labelModel(store, sub, withTasks);
                childTodos += Json.i(model, "todo_count");
                subs.add(model);
            }
        }
        List<JsonObject> tasks = labelled(store, Set.of(id));
        JsonObject model = Json.obj("uuid", id, "name", Json.s(label, "name"), "p_id", Json.s(label, "p_id"),
                "p_name", parent == null ? "" : Json.s(parent, "name"), "order_type", Json.i(label, "order_type"),
                "location", Json.s(label, "location"), "structured_location", Json.s(label, "structured_location"),
                "todo_count", tasks.size(), "child_label_count", subs.size(), "child_todo_count", childTodos,
                "child_second_todo_count", childTodos, "list", subs);
        if (withTasks) {
            JsonArray unfinished = new JsonArray();
            JsonArray finished = new JsonArray();
            for (JsonObject task : tasks) {
                (Json.i(task, "is_finish") == 1 ? finished : unfinished).add(store.taskOut(task));
            }
            model.add("unfinish_list", unfinished);
            model.add("finish_list", finished);
        }
        return model;
    }

    private static List<JsonObject> labelled(SyncStore store, Set<String> labels) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject task : store.tasks(null)) {
            for (JsonElement label : Json.list(task.get("_labels"))) {
                if (labels.contains(label.getAsString())) {
                    list.add(task);
                    break;
                }
            }
        }
        return list;
    }

    private void companyTaskRoutes() {
        // The user's plan in the team: the tasks given to them or made by them, by day.
        server.user(call -> {
            Company company = company(call.user);
            String day = call.s("date").isEmpty() ? TodoServer.today() : call.s("date");
            JsonArray unfinished = new JsonArray();
            JsonArray finished = new JsonArray();
            for (JsonObject task : myTeamTasks(company, call.user)) {
                if (Json.s(task, "belong_date").startsWith(day)) {
                    (Json.i(task, "is_finish") == 1 ? finished : unfinished).add(company.store.taskOut(task));
                }
            }
            return Json.obj("unfinishList", unfinished, "finishedList", finished, "dates", planCounts(company, call.user));
        }, "todo/get_company_plan");
        server.user(call -> Json.obj("dates", planCounts(company(call.user), call.user)), "todo/get_company_plan_num");
        server.user(call -> {
            Company company = company(call.user);
            String begin = call.s("begin");
            String end = call.s("end");
            TreeSet<String> days = new TreeSet<>();
            for (JsonObject task : myTeamTasks(company, call.user)) {
                String day = Json.s(task, "belong_date");
                day = day.length() >= 10 ? day.substring(0, 10) : day;
                if (!day.isEmpty() && (begin.isEmpty() || day.compareTo(begin.substring(0, Math.min(10, begin.length()))) >= 0)
                        && (end.isEmpty() || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0)) {
                    days.add(day);
                }
            }
            JsonArray dates = new JsonArray();
            days.forEach(dates::add);
            return Json.obj("dates", dates);
        }, "todo/get_company_plan_dates");
    }

    private List<JsonObject> myTeamTasks(Company company, User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject task : company.store.tasks(null)) {
            if (assigned(task, user) || Json.s(task, "_creator").equals(user.id)) {
                list.add(task);
            }
        }
        return list;
    }

    /** Unfinished tasks of the user's plan before today, on each of the next five days, and after. */
    private JsonObject planCounts(Company company, User user) {
        String[] days = new String[5];
        Calendar day = Calendar.getInstance();
        for (int k = 0; k < 5; k++) {
            days[k] = new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
            day.add(Calendar.DATE, 1);
        }
        int[] counts = new int[7];
        for (JsonObject task : myTeamTasks(company, user)) {
            String date = Json.s(task, "belong_date");
            if (Json.i(task, "is_finish") == 1 || date.length() < 10) {
                continue;
            }
            date = date.substring(0, 10);
            int slot = date.compareTo(days[0]) < 0 ? 0 : date.compareTo(days[4]) > 0 ? 6 : 1 + Arrays.asList(days).indexOf(date);
            counts[slot]++;
        }
        return Json.obj("before", counts[0], "day1", counts[1], "day2", counts[2], "day3", counts[3], "day4", counts[4],
                "day5", counts[5], "after", counts[6]);
    }

    /** The rules of a filter (SizerModel in filter_rule; filter_type 1 all, 2 any, 3 not all) on a task. */
    static final class Filters {

        static boolean matches(JsonObject filter, JsonObject task) {
            String text = Json.s(filter, "filter_rule");
            JsonObject rule = text.startsWith("{") ? com.google.gson.JsonParser.parseString(text).getAsJsonObject()
                    : new JsonObject();
            List<Boolean> results = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : rule.entrySet()) {
                if (!e.getValue().isJsonObject()) {
                    continue;
                }
                JsonObject child = e.getValue().getAsJsonObject();
                String type = Json.s(child, "childType");
                JsonObject info = child.has("info") && child.get("info").isJsonObject() ? child.getAsJsonObject("info")
                        : new JsonObject();
                if (!type.isEmpty()) {
                    results.add(test(e.getKey(), type, info, task));
                }
            }
            int match = Json.i(filter, "filter_type");
            if (results.isEmpty()) {
                return match == 1;
            }
            if (match == 2) {
                return results.contains(true);
            }
            return match == 3 ? results.contains(false) : !results.contains(false);
        }

        private static boolean test(String what, String type, JsonObject info, JsonObject task) {
            String date = Json.s(task, "belong_date");
            switch (what) {
                case "listing":
                    return Json.ids(Json.s(info, "ids")).contains(Json.s(task, "project_uuid"));
                case "completed":
                    return type.equals("finished") ? Json.i(task, "is_finish") == 1 : Json.i(task, "is_finish") == 0;
                case "date":
                    if (type.equals("hasDate")) {
                        return !date.isEmpty();
                    }
                    if (type.equals("noDate")) {
                        return date.isEmpty();
                    }
                    return !date.isEmpty() && date.compareTo(Json.s(info, "start")) >= 0
                            && date.compareTo(Json.s(info, "end") + " 23:59") <= 0;
                case "label":
                    boolean labelled = Json.list(task.get("_labels")).size() > 0;
                    if (type.equals("hasLabel") || type.equals("noLabel")) {
                        return labelled == type.equals("hasLabel");
                    }
                    for (JsonElement label : Json.list(task.get("_labels"))) {
                        if (Json.ids(Json.s(info, "ids")).contains(label.getAsString())) {
                            return true;
                        }
                    }
                    return false;
                case "content":
                    return Json.s(task, "title").contains(Json.s(info, "text"));
                case "mark":
                    return (Json.i(task, "is_mark") == 1) == type.equals("isMark");
                default:
                    return true;
            }
        }

        private Filters() {
        }
    }
}
