/*
 * Converts between a SizerModel, whose fields each hold one SizerChildModel, and an ordered map of
 * filter rows grouped by key for the SizerView. buildFilterCriteriaMap creates the default rows.
 * loadSizerFilters reads each SizerModel field by reflection, then fills and checks the row whose
 * group key equals the field name and whose child type matches. saveSizerFilters walks the edited
 * map, writes the first qualifying checked row of each group into the field named by its key, and
 * hands the new model to the view. Group keys must therefore stay identical to SizerModel's field
 * names for either direction to work.
 */
package app.presenter;

import android.text.TextUtils;

import app.base.BasePresenter;
import app.ui.widget.AppHelper;
import app.util.DateUtils;
import app.util.ThreadPools;
import app.view.SizerView;

import com.google.gson.Gson;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.model.sizer.SizerChildModel;
import com.rallarex.todolist.model.sizer.SizerInfoModel;
import com.rallarex.todolist.model.sizer.SizerModel;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SizerFilterPresenter extends BasePresenter<SizerView> {

    /**
     * Built once for each presenter, on the application context.
     */
    public DBSelectTool dbSelectTool;

    public SizerFilterPresenter() {
        new Gson();
        dbSelectTool = new DBSelectTool(MyApplication.appContext);
    }

    /**
     * Always returns a newly built map. With a null model every row stays unchecked with an empty
     * subtext. The passed model is also changed: a matching child whose info is null gets an empty
     * SizerInfoModel attached.
     */
    public LinkedHashMap<String, List<FilterCriteriaModel>> loadSizerFilters(SizerModel sizerModel) {
        if (sizerModel == null) {
            return buildFilterCriteriaMap();
        } else {
            LinkedHashMap<String, List<FilterCriteriaModel>> filterCriteriaModels = buildFilterCriteriaMap();
            // getDeclaredFields includes private fields, and setAccessible is needed before
            // reading them. Each value is cast to SizerChildModel, so a non-null field of another
            // type throws ClassCastException.
            Field[] declaredFields = SizerModel.class.getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                SizerChildModel sizerChildModel = null;
                try {
                    sizerChildModel = (SizerChildModel) field.get(sizerModel);
                } catch (IllegalAccessException e) {
                    // A failed read leaves the child null, so that field is skipped just below.
                    e.printStackTrace();
                }
                if (sizerChildModel == null) {
                    continue;
                } else {
                    // Rows are matched by child type within the group named by the field.
                    // "during" and "offsetDays" appear under both "completed" and "date", so
                    // each row takes its values only from its own group's field; the key checks
                    // below decide which one gets a subtext and is checked.
                    Set<Map.Entry<String, List<FilterCriteriaModel>>> entrySet = filterCriteriaModels.entrySet();
                    for (Map.Entry<String, List<FilterCriteriaModel>> entry : entrySet) {
                        for (FilterCriteriaModel filterCriteriaModel : entry.getValue()) {
                            if (TextUtils.equals(field.getName(), entry.getKey())
                                    && TextUtils.equals(sizerChildModel.getChildType(), filterCriteriaModel.getChildType())) {
                                if (sizerChildModel.getInfo() == null) {
                                    // An empty info object is attached so that the copies below
                                    // read its values instead of failing on null.
                                    sizerChildModel.setInfo(new SizerInfoModel());
                                }
                                filterCriteriaModel.setIds(sizerChildModel.getInfo().getIds());
                                filterCriteriaModel.setStartDate(sizerChildModel.getInfo().getStart());
                                filterCriteriaModel.setEndDate(sizerChildModel.getInfo().getEnd());
                                // days is an int in the model but a string in the row; for
                                // example, -7 becomes "-7". saveSizerFilters parses it back with
                                // Integer.parseInt.
                                filterCriteriaModel.setDays(String.valueOf(sizerChildModel.getInfo().getDays()));
                                filterCriteriaModel.setText(sizerChildModel.getInfo().getText());
                                switch (sizerChildModel.getChildType()) {
                                    case "during":
                                        if (TextUtils.equals(field.getName(), entry.getKey())) {
                                            // Both stored dates are parsed with the pattern
                                            // yyyy-MM-dd and reformatted with yyyy年MM月dd日. The two
                                            // results are joined by a hyphen into a single
                                            // subtext.
                                            long start = DateUtils.getInstance().parseMillis(sizerChildModel.getInfo().getStart(), "yyyy-MM-dd");
                                            long end = DateUtils.getInstance().parseMillis(sizerChildModel.getInfo().getEnd(), "yyyy-MM-dd");
                                            filterCriteriaModel.setSubText(DateUtils.getInstance().formatMillis(start, "yyyy年MM月dd日") + "-" + DateUtils.getInstance().formatMillis(end, "yyyy年MM月dd日"));
                                            filterCriteriaModel.setChecked(true);
                                        }
                                        break;
                                    case "offsetDays":
                                        if (TextUtils.equals(field.getName(), entry.getKey())) {
                                            int days = sizerChildModel.getInfo().getDays();
                                            // Negative days count backward. For example, -7 gives
                                            // "过去7天", while 3 gives "未来3天". Zero also takes the
                                            // second branch and gives "未来0天".
                                            if (days < 0) {
                                                filterCriteriaModel.setSubText(AppHelper.newStringBuilder("过去").append(Math.abs(days)).append("天").toString());
                                            } else {
                                                filterCriteriaModel.setSubText(AppHelper.newStringBuilder("未来").append(Math.abs(days)).append("天").toString());
                                            }
                                            filterCriteriaModel.setChecked(true);
                                        }
                                        break;
                                    case "ids":
                                        // The name join runs on the shared executor and is given
                                        // this presenter and the row. The row is marked checked at
                                        // once, without waiting for that task.
                                        ThreadPools.getInstance().executor.execute(new ListingNameJoinTask(this, filterCriteriaModel));
                                        filterCriteriaModel.setChecked(true);
                                        break;
                                    case "labelPartMatch":
                                        // Same pattern for label matching: the task is queued and
                                        // the row is checked immediately.
                                        ThreadPools.getInstance().executor.execute(new LabelNameJoinTask(this, filterCriteriaModel));
                                        filterCriteriaModel.setChecked(true);
                                        break;
                                    case "text":
                                        // The subtext is the stored text itself. An empty text
                                        // therefore leaves the subtext empty, and saveSizerFilters
                                        // drops a checked text row with an empty subtext.
                                        filterCriteriaModel.setSubText(sizerChildModel.getInfo().getText());
                                        filterCriteriaModel.setChecked(true);
                                        break;
                                    default:
                                        // Child types that carry no extra data, such as finished
                                        // or hasLabel, are only checked.
                                        filterCriteriaModel.setChecked(true);
                                        break;
                                }
                            }
                        }
                    }
                }
            }
            // Groups with no matching non-null field keep their default rows, all unchecked.
            return filterCriteriaModels;
        }
    }

    /**
     * Builds a new SizerModel from scratch, so nothing from a previously loaded model carries
     * over. Each group stores at most one row, the first qualifying checked one.
     */
    public void saveSizerFilters(LinkedHashMap<String, List<FilterCriteriaModel>> filters) {
        SizerModel sizerModel = new SizerModel();
        Set<Map.Entry<String, List<FilterCriteriaModel>>> entrySet = filters.entrySet();
        for (Map.Entry<String, List<FilterCriteriaModel>> entry : entrySet) {
            String key = entry.getKey();
            List<FilterCriteriaModel> criteriaModels = entry.getValue();
            for (FilterCriteriaModel filterCriteriaModel : criteriaModels) {
                if (!filterCriteriaModel.isChecked()) {
                    continue;
                } else if ("during".equals(filterCriteriaModel.getChildType()) ||
                        ("ids".equals(filterCriteriaModel.getChildType()) && TextUtils.isEmpty(filterCriteriaModel.getIds())) ||
                        ("labelPartMatch".equals(filterCriteriaModel.getChildType()) && TextUtils.isEmpty(filterCriteriaModel.getIds())) ||
                        "offsetDays".equals(filterCriteriaModel.getChildType()) ||
                        "text".equals(filterCriteriaModel.getChildType())) {
                    // Reached for during, offsetDays and text rows, and for ids or labelPartMatch
                    // rows whose ids are empty. Such a row is saved only if its subtext is filled;
                    // otherwise the loop moves on to the group's next row.
                    if (!TextUtils.isEmpty(filterCriteriaModel.getSubText())) {
                        SizerChildModel sizerChildModel = new SizerChildModel();
                        SizerInfoModel sizerInfoModel = new SizerInfoModel();
                        sizerChildModel.setChildType(filterCriteriaModel.getChildType());
                        // days must hold an integer string. loadSizerFilters writes it with
                        // String.valueOf; a null or non-numeric value throws NumberFormatException
                        // here.
                        sizerInfoModel.setDays(Integer.parseInt(filterCriteriaModel.getDays()));
                        sizerInfoModel.setStart(filterCriteriaModel.getStartDate());
                        sizerInfoModel.setEnd(filterCriteriaModel.getEndDate());
                        sizerInfoModel.setIds(filterCriteriaModel.getIds());
                        sizerInfoModel.setText(filterCriteriaModel.getText());
                        sizerChildModel.setInfo(sizerInfoModel);
                        try {
                            // The group key names the SizerModel field. A key with no such field
                            // throws NoSuchFieldException, which is printed, and that group is not
                            // stored.
                            Field declaredField = SizerModel.class.getDeclaredField(key);
                            declaredField.setAccessible(true);
                            declaredField.set(sizerModel, sizerChildModel);
                            break;
                        } catch (NoSuchFieldException | IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        // Reached only after a reflection exception; the group's remaining rows
                        // are still skipped.
                        break;
                    }
                } else {
                    // Every other checked row is saved directly, including ids and labelPartMatch
                    // rows whose ids are set. For example, a checked finished row becomes the
                    // completed field with child type finished.
                    SizerChildModel sizerChildModel = new SizerChildModel();
                    SizerInfoModel sizerInfoModel = new SizerInfoModel();
                    sizerChildModel.setChildType(filterCriteriaModel.getChildType());
                    sizerInfoModel.setDays(Integer.parseInt(filterCriteriaModel.getDays()));
                    sizerInfoModel.setStart(filterCriteriaModel.getStartDate());
                    sizerInfoModel.setEnd(filterCriteriaModel.getEndDate());
                    sizerInfoModel.setIds(filterCriteriaModel.getIds());
                    sizerInfoModel.setText(filterCriteriaModel.getText());
                    sizerChildModel.setInfo(sizerInfoModel);
                    try {
                        Field declaredField = SizerModel.class.getDeclaredField(key);
                        declaredField.setAccessible(true);
                        declaredField.set(sizerModel, sizerChildModel);
                        break;
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }

        // Groups with no saved row leave their SizerModel field as a new SizerModel has it.
        view.showSizer(sizerModel);
    }

    /**
     * Creates new row objects on every call, so callers may edit them freely. There are nine
     * groups, in insertion order: listing 1 row, completed 5, date 5, label 3, content 1, mark 2,
     * location 2, file 2 and tomato 2. enableEdit is true only for ids, the during and offsetDays
     * rows of both groups, labelPartMatch and text.
     */
    public final LinkedHashMap<String, List<FilterCriteriaModel>> buildFilterCriteriaMap() {
        LinkedHashMap<String, List<FilterCriteriaModel>> filters = new LinkedHashMap();

        //分组
        List<FilterCriteriaModel> groupFilters = new ArrayList<>();
        FilterCriteriaModel groupToday = createFilter(true, "ids");
        groupFilters.add(groupToday);
        filters.put("listing", groupFilters);

        //完成状态
        List<FilterCriteriaModel> finishFilters = new ArrayList<>();
        FilterCriteriaModel finishFilter = createFilter(false, "finished");
        FilterCriteriaModel unfinishFilter = createFilter(false, "unfinished");
        // today, during and offsetDays here carry the completed title, so their label is resolved
        // with type 1. The same child types in the date group use type 2.
        FilterCriteriaModel today = createTypedFilter(false, "today", "completed");
        FilterCriteriaModel during = createTypedFilter(true, "during", "completed");
        FilterCriteriaModel offdate = createTypedFilter(true, "offsetDays", "completed");
        finishFilters.add(finishFilter);
        finishFilters.add(unfinishFilter);
        finishFilters.add(today);
        finishFilters.add(during);
        finishFilters.add(offdate);
        filters.put("completed", finishFilters);

        //日期
        List<FilterCriteriaModel> dateFilters = new ArrayList<>();
        FilterCriteriaModel dateFilter = createFilter(false, "hasDate");
        FilterCriteriaModel noDateFilter = createFilter(false, "noDate");
        FilterCriteriaModel include_today = createTypedFilter(false, "include_today", "date");
        FilterCriteriaModel date_during = createTypedFilter(true, "during", "date");
        FilterCriteriaModel date_offdate = createTypedFilter(true, "offsetDays", "date");
        dateFilters.add(dateFilter);
        dateFilters.add(noDateFilter);
        dateFilters.add(include_today);
        dateFilters.add(date_during);
        dateFilters.add(date_offdate);
        filters.put("date", dateFilters);

        //标签
        List<FilterCriteriaModel> labelFilters = new ArrayList<>();
        FilterCriteriaModel labelFilter = createFilter(false, "hasLabel");
        FilterCriteriaModel noLabelFilter = createFilter(false, "noLabel");
        FilterCriteriaModel labelPartMatchFilter = createFilter(true, "labelPartMatch");
        labelFilters.add(labelFilter);
        labelFilters.add(noLabelFilter);
        labelFilters.add(labelPartMatchFilter);
        filters.put("label", labelFilters);

        //内容
        List<FilterCriteriaModel> contentFilters = new ArrayList<>();
        FilterCriteriaModel contentFilter = createFilter(true, "text");
        contentFilters.add(contentFilter);
        filters.put("content", contentFilters);

        //标记
        List<FilterCriteriaModel> taskMark = new ArrayList<>();
        FilterCriteriaModel isMarkFilter = createFilter(false, "isMark");
        FilterCriteriaModel notMarkFilter = createFilter(false, "notMark");
        taskMark.add(isMarkFilter);
        taskMark.add(notMarkFilter);
        filters.put("mark", taskMark);

        //位置
        List<FilterCriteriaModel> location = new ArrayList<>();
        FilterCriteriaModel hasLocationFilter = createFilter(false, "hasLocation");
        FilterCriteriaModel noLocationFilter = createFilter(false, "noLocation");
        location.add(hasLocationFilter);
        location.add(noLocationFilter);
        filters.put("location", location);

        //文件
        List<FilterCriteriaModel> file = new ArrayList<>();
        FilterCriteriaModel hasFileFilter = createFilter(false, "hasFile");
        FilterCriteriaModel noFileFilter = createFilter(false, "noFile");
        file.add(hasFileFilter);
        file.add(noFileFilter);
        filters.put("file", file);

        //番茄
        List<FilterCriteriaModel> tomato = new ArrayList<>();
        FilterCriteriaModel hasTomatoFilter = createFilter(false, "hasTomato");
        FilterCriteriaModel noTomatoFilter = createFilter(false, "noTomato");
        tomato.add(hasTomatoFilter);
        tomato.add(noTomatoFilter);
        filters.put("tomato", tomato);

        return filters;
    }

    public final FilterCriteriaModel createFilter(boolean enableEdit, String childType) {
       // Passes no title, so the label is resolved with type 0.
       return createTypedFilter(enableEdit,childType,null);
    }
    /**
     * Every row starts unchecked with an empty subtext. title only selects the type passed to
     * getChildTypeName: 1 for completed, 2 for date, and 0 for anything else, including null.
     */
    public final FilterCriteriaModel createTypedFilter(boolean enableEdit, String childType, String title) {
        FilterCriteriaModel filter = new FilterCriteriaModel();
        filter.setSubText("");
        filter.setEnableEdit(enableEdit);
        filter.setChecked(false);
        filter.setChildType(childType);
        int type=0;
        if ("completed".equals(title)){
            type=1;
        }else if ("date".equals(title)){
            type=2;
        }
        filter.setTextRes(SizerChildModel.getChildTypeName(childType,type));
        return filter;
    }
}
