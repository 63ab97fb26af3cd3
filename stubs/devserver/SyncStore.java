// Part of the stand-in for the app's own server (see TodoServer): the synced data of one user or one team, held in memory.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Rows of tasks, projects and lists, labels, actions, filters, clock-ins and order settings, keyed
 * by their uuid, in the field names of the app's pull models (PullTaskModel, PullProjectModel,
 * PullLabelModel, ...). Each write stamps the row with the server's clock; a pull since a stamp
 * returns the rows written later and the ids deleted later, so what one device pushes another pulls.
 * Deleted tasks go to the recycle bin, from which they can be restored.
 */
final class SyncStore {

    static final String TODOS = "todos", PROJECTS = "projects", LABELS = "labels", ACTIONS = "actions",
            FILTERS = "filter_lists", CLOCK_INS = "clock_ins", CLOCK_IN_LOGS = "clock_in_logs",
            SITUATIONS = "clock_in_situations", ORDER_SETTINGS = "order_settings";

    /** The fields each kind keeps, and of those the ones the models read as numbers. */
    static final List<String> TODO_FIELDS = Arrays.asList("uuid", "title", "remark", "p_uuid", "project_uuid",
            "belong_date", "notice_time", "is_finish", "is_mark", "files", "location", "structured_location", "is_phone",
            "create_time", "update_time", "complete_date", "recurrence_rule", "recurrence_end_date", "is_skip_holiday",
            "is_skip_weekend", "recurrence_next_type", "at_uids", "is_entrust", "child_order", "plan_tomato",
            "finish_tomato", "tomato_second");
    static final List<String> PROJECT_FIELDS = Arrays.asList("uuid", "p_uuid", "name", "type", "image_url",
            "background", "is_archive", "order_type", "create_time", "update_time", "review_freq", "last_review_date",
            "next_review_date", "is_company", "is_first_page", "is_sys", "is_share");
    static final List<String> LABEL_FIELDS = Arrays.asList("uuid", "name", "p_id", "order_type", "order_by",
            "is_first_page", "location", "structured_location", "create_time", "update_time");
    static final List<String> ACTION_FIELDS = Arrays.asList("action_uuid", "project_uuid", "label_uuid", "delay_day",
            "is_finish", "title", "calendar_uuid", "calendar_title", "create_time", "update_time");
    static final List<String> FILTER_FIELDS = Arrays.asList("filter_uuid", "filter_name", "filter_type", "filter_rule",
            "is_first_page", "create_time", "update_time");
    static final List<String> CLOCK_IN_FIELDS = Arrays.asList("clock_in_uuid", "title", "begin_date", "end_date",
            "situation_uuid", "alarms", "color", "logo_url", "recurrence_type", "recurrence_rule", "clock_in_times",
            "end_type", "encourage", "create_time", "update_time");
    static final List<String> SITUATION_FIELDS = Arrays.asList("situation_uuid", "name", "create_time", "update_time");
    static final Set<String> NUMBERS = new HashSet<>(Arrays.asList("is_finish", "is_mark", "is_phone",
            "is_skip_holiday", "is_skip_weekend", "recurrence_next_type", "is_entrust", "child_order", "plan_tomato",
            "finish_tomato", "tomato_second", "type", "is_archive", "order_type", "is_company", "is_first_page",
            "is_sys", "is_share", "delay_day", "filter_type", "recurrence_type", "clock_in_times", "end_type"));

    /** The order strings of a pull, each pushed to its own path. */
    static final List<String> ORDERS = Arrays.asList("home_order", "labels_order", "first_order_settings",
            "first_order_layout_settings", "action_order_settings", "situation_order_settings");

    private static int clock = (int) (System.currentTimeMillis() / 1000);

    /** The server's clock: seconds since 1970 at the start, then one more for every write. */
    static synchronized int tick() {
        clock = Math.max(clock + 1, (int) (System.currentTimeMillis() / 1000));
        return clock;
    }

    static synchronized int now() {
        return clock;
    }

    final Map<String, Map<String, JsonObject>> rows = new LinkedHashMap<>();
    /** Deleted ids by the key of their del_ list in a pull, with the stamp of the deletion. */
    final Map<String, Map<String, Integer>> deleted = new LinkedHashMap<>();
    final Map<String, JsonObject> recycleBin = new LinkedHashMap<>();
    final Map<String, String> orders = new LinkedHashMap<>();
    final Map<String, Integer> orderStamps = new LinkedHashMap<>();

    Map<String, JsonObject> rows(String kind) {
        return rows.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    JsonObject row(String kind, String id) {
        return id.isEmpty() ? null : rows(kind).get(id);
    }

    /**
     * Writes the given fields of a row (all of them for a new row), stamps it and returns it. Values
     * arrive as text; those the models read as numbers are stored as numbers.
     */
    JsonObject put(String kind, String id, JsonObject values, List<String> fields, String keyName) {
        JsonObject row = rows(kind).get(id);
        if (row == null) {
            row = new JsonObject();
            row.addProperty(keyName, id);
            row.addProperty("create_time", time());
            rows(kind).put(id, row);
        }
        for (String field : fields) {
            JsonElement value = values.get(field);
            if (value != null && !value.isJsonNull() && !field.equals(keyName)) {
                row.add(field, NUMBERS.contains(field) ? Json.number(value) : value);
            }
        }
        if (!values.has("update_time")) {
            row.addProperty("update_time", time());
        }
        row.addProperty("_stamp", tick());
        for (Map<String, Integer> ids : deleted.values()) {
            ids.remove(id);
        }
        return row;
    }

    void touch(JsonObject row) {
        if (row != null) {
            row.addProperty("update_time", time());
            row.addProperty("_stamp", tick());
        }
    }

    JsonObject remove(String kind, String id, String delList) {
        JsonObject row = rows(kind).remove(id);
        deleted.computeIfAbsent(delList, k -> new LinkedHashMap<>()).put(id, tick());
        return row;
    }

    // ---- tasks

    /**
     * Adds, changes or deletes a task from the fields of TaskParams: its children come as a JSON
     * list in child, children to drop in del_childs, its labels as a JSON list of {uuid} in labels.
     */
    void commitTask(JsonObject params, String opType) {
        String id = Json.s(params, "uuid");
        if (id.isEmpty()) {
            throw new TodoServer.Refused(1, "A task needs a uuid");
        }
        if (opType.equals("del")) {
            deleteTask(id);
            return;
        }
        JsonObject task = put(TODOS, id, params, TODO_FIELDS, "uuid");
        String parent = Json.s(task, "p_uuid");
        for (JsonElement child : Json.list(params.get("child"))) {
            if (child.isJsonObject()) {
                JsonObject values = child.getAsJsonObject().deepCopy();
                values.addProperty("p_uuid", id);
                if (!values.has("project_uuid")) {
                    values.addProperty("project_uuid", Json.s(task, "project_uuid"));
                }
                put(TODOS, Json.s(values, "uuid"), values, TODO_FIELDS, "uuid");
            }
        }
        for (String childId : Json.ids(Json.s(params, "del_childs"))) {
            JsonObject child = rows(TODOS).get(childId);
            if (child != null && Json.s(child, "p_uuid").equals(id)) {
                rows(TODOS).remove(childId);
            }
        }
        if (params.has("labels")) {
            JsonArray labels = new JsonArray();
            for (JsonElement label : Json.list(params.get("labels"))) {
                String labelId = label.isJsonObject() ? Json.s(label.getAsJsonObject(), "uuid") : label.getAsString();
                if (!labelId.isEmpty()) {
                    labels.add(labelId);
                }
            }
            task.add("_labels", labels);
        }
        if (!parent.isEmpty()) {
            touch(rows(TODOS).get(parent));
        }
    }

    /** Moves a task with its children to the recycle bin. */
    boolean deleteTask(String id) {
        JsonObject task = rows(TODOS).get(id);
        if (task == null) {
            return false;
        }
        String parent = Json.s(task, "p_uuid");
        if (!parent.isEmpty()) {
            rows(TODOS).remove(id);
            touch(rows(TODOS).get(parent));
            return true;
        }
        JsonObject binned = taskOut(task);
        binned.addProperty("del", 1);
        binned.addProperty("del_time", time());
        recycleBin.remove(id);
        recycleBin.put(id, binned);
        for (JsonObject child : children(id)) {
            rows(TODOS).remove(Json.s(child, "uuid"));
        }
        remove(TODOS, id, "del_todos");
        return true;
    }

    /** Puts a task of the recycle bin back, children and labels too. */
    boolean restoreTask(String id) {
        JsonObject binned = recycleBin.remove(id);
        if (binned == null) {
            return false;
        }
        JsonObject task = put(TODOS, id, binned, TODO_FIELDS, "uuid");
        JsonArray labels = new JsonArray();
        for (JsonElement label : Json.list(binned.get("labels"))) {
            labels.add(Json.s(label.getAsJsonObject(), "label_uuid"));
        }
        task.add("_labels", labels);
        for (JsonElement child : Json.list(binned.get("child"))) {
            put(TODOS, Json.s(child.getAsJsonObject(), "uuid"), child.getAsJsonObject(), TODO_FIELDS, "uuid");
        }
        return true;
    }

    List<JsonObject> children(String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(TODOS).values()) {
            if (Json.s(row, "p_uuid").equals(id)) {
                list.add(row);
            }
        }
        list.sort((a, b) -> Integer.compare(Json.i(a, "child_order"), Json.i(b, "child_order")));
        return list;
    }

    /** A task as PullTaskModel reads it, with its children in child and its labels in labels. */
    JsonObject taskOut(JsonObject task) {
        JsonObject out = Json.strip(task);
        String id = Json.s(task, "uuid");
        JsonArray child = new JsonArray();
        int finished = 0;
        for (JsonObject row : children(id)) {
            child.add(Json.strip(row));
            finished += Json.i(row, "is_finish") == 1 ? 1 : 0;
        }
        out.add("child", child);
        out.addProperty("child_total", child.size());
        out.addProperty("child_finished", finished);
        JsonObject childdata = new JsonObject();
        childdata.addProperty("total", String.valueOf(child.size()));
        childdata.addProperty("finished", String.valueOf(finished));
        out.add("childdata", childdata);
        JsonArray labels = new JsonArray();
        for (JsonElement labelId : Json.list(task.get("_labels"))) {
            JsonObject label = rows(LABELS).get(labelId.getAsString());
            JsonObject ref = new JsonObject();
            ref.addProperty("label_uuid", labelId.getAsString());
            ref.addProperty("todo_uuid", id);
            ref.addProperty("uuid", labelId.getAsString());
            ref.addProperty("name", label == null ? "" : Json.s(label, "name"));
            ref.addProperty("label_name", label == null ? "" : Json.s(label, "name"));
            labels.add(ref);
        }
        out.add("labels", labels);
        JsonObject project = rows(PROJECTS).get(Json.s(task, "project_uuid"));
        out.addProperty("project_name", project == null ? "" : Json.s(project, "name"));
        return out;
    }

    /** The tasks of the given lists (all when lists is null), top-level, finished or not. */
    List<JsonObject> tasks(Set<String> lists) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(TODOS).values()) {
            if (Json.s(row, "p_uuid").isEmpty() && (lists == null || lists.contains(Json.s(row, "project_uuid")))) {
                list.add(row);
            }
        }
        return list;
    }

    // ---- projects, lists and labels

    void commitProject(JsonObject params, String opType) {
        String id = Json.s(params, "uuid");
        if (opType.equals("del")) {
            deleteProject(id);
        } else if (!id.isEmpty()) {
            put(PROJECTS, id, params, PROJECT_FIELDS, "uuid");
        }
    }

    /** Deletes a project or list with the lists under it and their tasks. */
    void deleteProject(String id) {
        JsonObject project = rows(PROJECTS).get(id);
        if (project == null) {
            return;
        }
        for (JsonObject sub : new ArrayList<>(rows(PROJECTS).values())) {
            if (Json.s(sub, "p_uuid").equals(id)) {
                deleteProject(Json.s(sub, "uuid"));
            }
        }
        for (JsonObject task : tasks(Set.of(id))) {
            deleteTask(Json.s(task, "uuid"));
        }
        remove(PROJECTS, id, Json.i(project, "type") == 2 ? "del_lists" : "del_projects");
    }

    /** Archives a project or list and those under it, and finishes their tasks. */
    void archiveProject(String id) {
        JsonObject project = rows(PROJECTS).get(id);
        if (project == null) {
            return;
        }
        project.addProperty("is_archive", 1);
        touch(project);
        for (JsonObject task : tasks(Set.of(id))) {
            task.addProperty("is_finish", 1);
            touch(task);
        }
        for (JsonObject sub : new ArrayList<>(rows(PROJECTS).values())) {
            if (Json.s(sub, "p_uuid").equals(id)) {
                archiveProject(Json.s(sub, "uuid"));
            }
        }
    }

    /** The ids of a project and of every list under it. */
    Set<String> projectTree(String id) {
        Set<String> ids = new HashSet<>();
        ids.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject row : rows(PROJECTS).values()) {
                if (ids.contains(Json.s(row, "p_uuid")) && ids.add(Json.s(row, "uuid"))) {
                    grew = true;
                }
            }
        }
        return ids;
    }

    /**
     * Copies a project or list, the lists under it and their tasks under new ids (not archived, tasks
     * unfinished) and returns the copies as a pull does.
     */
    JsonObject copyProject(String id) {
        if (!rows(PROJECTS).containsKey(id)) {
            throw new TodoServer.Refused(1, "No such list");
        }
        Map<String, String> newIds = new LinkedHashMap<>();
        for (String old : projectTree(id)) {
            newIds.put(old, UUID.randomUUID().toString());
        }
        JsonObject out = emptyPull();
        for (Map.Entry<String, String> e : newIds.entrySet()) {
            JsonObject values = Json.strip(rows(PROJECTS).get(e.getKey()));
            values.addProperty("is_archive", 0);
            String parent = Json.s(values, "p_uuid");
            values.addProperty("p_uuid", newIds.getOrDefault(parent, e.getKey().equals(id) ? "" : parent));
            values.remove("create_time");
            JsonObject copy = put(PROJECTS, e.getValue(), values, PROJECT_FIELDS, "uuid");
            out.getAsJsonArray(Json.i(copy, "type") == 2 ? "lists" : "projects").add(Json.strip(copy));
        }
        for (JsonObject task : tasks(newIds.keySet())) {
            String taskId = UUID.randomUUID().toString();
            JsonObject values = Json.strip(task);
            values.addProperty("project_uuid", newIds.get(Json.s(task, "project_uuid")));
            values.addProperty("is_finish", 0);
            values.addProperty("complete_date", "");
            values.remove("create_time");
            JsonObject copy = put(TODOS, taskId, values, TODO_FIELDS, "uuid");
            copy.add("_labels", task.has("_labels") ? task.get("_labels").deepCopy() : new JsonArray());
            for (JsonObject child : children(Json.s(task, "uuid"))) {
                JsonObject childValues = Json.strip(child);
                childValues.addProperty("p_uuid", taskId);
                childValues.addProperty("project_uuid", Json.s(values, "project_uuid"));
                childValues.addProperty("is_finish", 0);
                put(TODOS, UUID.randomUUID().toString(), childValues, TODO_FIELDS, "uuid");
            }
            out.getAsJsonArray("todos").add(taskOut(copy));
        }
        return out;
    }

    void commitLabel(JsonObject params, String opType) {
        String id = Json.s(params, "uuid");
        if (opType.equals("del")) {
            deleteLabel(id);
        } else if (!id.isEmpty()) {
            put(LABELS, id, params, LABEL_FIELDS, "uuid");
        }
    }

    /** Deletes a label with the labels under it, and takes them off their tasks. */
    void deleteLabel(String id) {
        if (rows(LABELS).get(id) == null) {
            return;
        }
        for (JsonObject sub : new ArrayList<>(rows(LABELS).values())) {
            if (Json.s(sub, "p_id").equals(id)) {
                deleteLabel(Json.s(sub, "uuid"));
            }
        }
        for (JsonObject task : rows(TODOS).values()) {
            JsonArray labels = task.getAsJsonArray("_labels");
            if (labels != null && labels.remove(new com.google.gson.JsonPrimitive(id))) {
                touch(task);
            }
        }
        remove(LABELS, id, "del_labels");
    }

    /** Adds, changes or deletes a row of a simple kind (actions, filters, clock-ins, situations). */
    void commit(String kind, String keyName, List<String> fields, String delList, JsonObject params, String opType) {
        String id = Json.s(params, keyName);
        if (id.isEmpty()) {
            throw new TodoServer.Refused(1, "No " + keyName + " given");
        }
        if (opType.equals("del")) {
            if (kind.equals(CLOCK_INS)) {
                rows(CLOCK_IN_LOGS).values().removeIf(log -> Json.s(log, "clock_in_uuid").equals(id));
            }
            if (rows(kind).containsKey(id)) {
                remove(kind, id, delList);
            }
        } else {
            put(kind, id, params, fields, keyName);
        }
    }

    /** One more (op "1") or one less (op "-1") clock-in on a day. */
    void clockInLog(String clockIn, String day, int change) {
        String id = clockIn + "|" + day;
        JsonObject log = rows(CLOCK_IN_LOGS).get(id);
        int times = Math.max(0, (log == null ? 0 : Json.i(log, "clock_in_times")) + change);
        JsonObject values = new JsonObject();
        values.addProperty("clock_in_uuid", clockIn);
        values.addProperty("belong_date", day);
        values.addProperty("clock_in_times", times);
        put(CLOCK_IN_LOGS, id, values, Arrays.asList("clock_in_uuid", "belong_date", "clock_in_times"), "_id");
    }

    void setOrder(String name, String value) {
        orders.put(name, value);
        orderStamps.put(name, tick());
    }

    // ---- pull

    static JsonObject emptyPull() {
        JsonObject out = new JsonObject();
        for (String list : Arrays.asList("todos", "projects", "lists", "labels", "actions", "filter_lists", "clock_ins",
                "clock_in_logs", "clock_in_situations", "order_settings", "del_todos", "del_projects", "del_lists",
                "del_labels", "del_actions", "del_filter_lists", "del_clock_ins", "del_clock_in_situations")) {
            out.add(list, new JsonArray());
        }
        out.addProperty("last_time", now());
        out.addProperty("next_page", 1);
        out.addProperty("todo_page", 1);
        out.addProperty("todo_count", 0);
        return out;
    }

    /** Everything written or deleted after the stamp since, in the shape of PullDatasModel, in one page. */
    JsonObject pull(int since) {
        JsonObject out = emptyPull();
        out.addProperty("last_time", now());
        for (JsonObject task : tasks(null)) {
            if (Json.i(task, "_stamp") > since) {
                out.getAsJsonArray("todos").add(taskOut(task));
            }
        }
        out.addProperty("todo_count", out.getAsJsonArray("todos").size());
        for (JsonObject project : rows(PROJECTS).values()) {
            if (Json.i(project, "_stamp") > since) {
                out.getAsJsonArray(Json.i(project, "type") == 2 ? "lists" : "projects").add(Json.strip(project));
            }
        }
        for (String kind : Arrays.asList(LABELS, ACTIONS, FILTERS, CLOCK_INS, CLOCK_IN_LOGS, SITUATIONS, ORDER_SETTINGS)) {
            for (JsonObject row : rows(kind).values()) {
                if (Json.i(row, "_stamp") > since) {
                    JsonObject item = Json.strip(row);
                    item.remove("_id");
                    out.getAsJsonArray(kind).add(item);
                }
            }
        }
        for (Map.Entry<String, Map<String, Integer>> e : deleted.entrySet()) {
            for (Map.Entry<String, Integer> id : e.getValue().entrySet()) {
                if (id.getValue() > since) {
                    out.getAsJsonArray(e.getKey()).add(id.getKey());
                }
            }
        }
        for (Map.Entry<String, String> e : orders.entrySet()) {
            out.addProperty(e.getKey(), e.getValue());
        }
        return out;
    }

    static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Small JSON helpers shared by the server's parts. */
    static final class Json {

        /** A field as text: "" when absent or null, the JSON text of an object or list. */
        static String s(JsonObject o, String key) {
            JsonElement e = o == null ? null : o.get(key);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        static int i(JsonObject o, String key) {
            try {
                return (int) Double.parseDouble(s(o, key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        static JsonElement number(JsonElement value) {
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                return value;
            }
            try {
                return new com.google.gson.JsonPrimitive((int) Double.parseDouble(value.getAsString().trim()));
            } catch (RuntimeException e) {
                return new com.google.gson.JsonPrimitive(0);
            }
        }

        /** A list given as a JSON list or as the text of one ("" or null: empty). */
        static JsonArray list(JsonElement e) {
            if (e == null || e.isJsonNull()) {
                return new JsonArray();
            }
            if (e.isJsonArray()) {
                return e.getAsJsonArray();
            }
            String text = e.getAsString().trim();
            if (!text.startsWith("[")) {
                return new JsonArray();
            }
            try {
                JsonElement parsed = JsonParser.parseString(text);
                return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
            } catch (RuntimeException ex) {
                return new JsonArray();
            }
        }

        /** Ids given as a JSON list (of ids, or of objects with uuid) or separated by commas. */
        static List<String> ids(String text) {
            List<String> ids = new ArrayList<>();
            if (text.trim().startsWith("[")) {
                for (JsonElement e : list(new com.google.gson.JsonPrimitive(text))) {
                    ids.add(e.isJsonObject() ? s(e.getAsJsonObject(), "uuid") : e.getAsString());
                }
            } else {
                for (String id : text.split(",")) {
                    if (!id.trim().isEmpty()) {
                        ids.add(id.trim());
                    }
                }
            }
            return ids;
        }

        /** A copy without the server's own fields (those starting with "_"). */
        static JsonObject strip(JsonObject row) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : row.entrySet()) {
                if (!e.getKey().startsWith("_")) {
                    out.add(e.getKey(), e.getValue().deepCopy());
                }
            }
            return out;
        }

        static JsonObject obj(Object... keysAndValues) {
            JsonObject o = new JsonObject();
            for (int k = 0; k < keysAndValues.length; k += 2) {
                Object v = keysAndValues[k + 1];
                String key = (String) keysAndValues[k];
                if (v instanceof JsonElement) {
                    o.add(key, (JsonElement) v);
                } else if (v instanceof Number) {
                    o.addProperty(key, (Number) v);
                } else if (v instanceof Boolean) {
                    o.addProperty(key, (Boolean) v);
                } else if (v != null) {
                    o.addProperty(key, v.toString());
                }
            }
            return o;
        }

        static JsonArray array(Iterable<? extends JsonElement> items) {
            JsonArray a = new JsonArray();
            for (JsonElement e : items) {
                a.add(e);
            }
            return a;
        }

        private Json() {
        }
    }
}
