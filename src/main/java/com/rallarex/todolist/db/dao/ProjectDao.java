package com.rallarex.todolist.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.rallarex.todolist.db.entity.ProjectEntity;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.model.ListingListModel;
import com.rallarex.todolist.model.PullProjectModel;

import java.util.List;

@Dao
public interface ProjectDao {

    /**
     * REPLACE makes an insert whose key already exists overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProjectEntity entity);
    /**
     * Partial-entity insert: Room maps the model's fields onto ProjectEntity columns, and any
     * column the model lacks takes its default value.
     */
    @Insert(entity = ProjectEntity.class,onConflict = OnConflictStrategy.REPLACE )
    void insert(PullProjectModel entity);

    @Insert(entity = ProjectEntity.class, onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PullProjectModel> entity);

    @Query("SELECT * FROM project WHERE type = 1 ")
    LiveData<List<ProjectEntity>> selectAllProject();


    /**
     * An empty list yields an empty IN set, so nothing is deleted.
     */
    @Query("delete from project  where id IN (:uuids) ")
    void deletTask(List<String> uuids);

    @Query("SELECT * FROM project where id in (:uuidList)")
    List<PullProjectModel> selectProjectByIds(List<String> uuidList);

    @Query("select * from project where p_id=:pId and type=1 ")
    List<ProjectEntity> selectProjectByPId(String pId);

    @Query("delete from project  where id=:listingId")
    void deletTask(String listingId);

    @Query("delete from project  where id=:projectId or (p_id=:projectId and type=2)")
    void deletProject(String projectId);

    @Query("delete from todo where p_id in (select distinct(todo_id) from todo where project_id = :listingId) or project_id=:listingId")
    void deleteTodoByListingId(String listingId);
    @Query("delete from todo where p_id in (select distinct(todo_id) from todo where project_id in (select distinct(id) from project where p_id = :projectId))")
    void deleteTodoChildByProjectId(String projectId);

    @Query("delete from todo where project_id in (select distinct(id) from project where p_id = :projectId)")
    void deleteTodoByProjectId(String projectId);
    @Query("delete from todo_label_ref where todo_id in (select distinct(todo_id) from todo where project_id =:listingId)")
    void deleteTodoLabelByListingId(String listingId);
    @Query("delete from todo_label_ref where todo_id in (select distinct(todo_id) from todo where project_id in (select distinct(id) from project where p_id =:projectId))")
    void deleteTodoLabelByProjectId(String projectId);

    @Query("delete from order_setting where listing_id =:listingId")
    void deleteOrderSettingByListingId(String listingId);
    @Query("delete from order_setting where listing_id in (select distinct(id) from project where p_id = :projectId)")
    void deleteOrderSettingByProjectId(String projectId);

    @Update(entity = ProjectEntity.class)
    void updatePid(ListingData...entitiess);

    @Query("update project set name=:name where id=:listingId")
    void updateListingName(String name, String listingId);

    @Query("update project set p_id=:projectId where id=:listingId")
    void updateListingPid(String projectId, String listingId);

    @Query("update project set background=:background where id=:listingId")
    void updateListingBackgroud(String background, String listingId);

    /**
     * Archives the project and its type-2 children together, but keeps their p_id, unlike
     * updateListingIsArchive.
     */
    @Query("update project set is_archive=1 where id=:projectId or (p_id = :projectId and type=2)")
    void updateProjectIsArchive(String projectId);

    @Query("update project set is_company=1 where id=:projectId ")
    void updateProjectAddtoCompany(String projectId);

    @Query("update project set order_type=:orderType where id=:projectId ")
    void updateProjectOrderType(String projectId,int orderType);

    @Query("update project set last_review_date=:lastTime , next_review_date=:nextTime where id=:listingId ")
    void updateProjectIsCheckReview(String lastTime,String nextTime,String listingId);

    @Query("select * from project where id=:listingId")
    ProjectEntity selectCopyProjectByListingId(String listingId);


    /**
     * Archived rows are skipped, and the most recently updated rows come first.
     */
    @Query("SELECT id,name,image_url,p_id,type,is_share,is_first_page,background,review_freq,last_review_date,next_review_date,order_type,create_time FROM project where is_archive=0 and id in(:ids) order by update_time desc")
    List<ListingData> selectLingByIds(String[]ids);

    /**
     * Merges home-page listings, labels (type 3) and filters (type 4) into the ListingData shape.
     * Columns a source lacks are filled with its name text, so every branch yields the same column
     * count. UNION also drops rows that are identical in every column.
     */
    @Query("SELECT id,name,image_url,p_id,type,is_share,is_first_page,background,review_freq,last_review_date,next_review_date,order_type,create_time FROM project where type= 2 and is_archive=0 and is_first_page=1 " +
            " union select label_id as id , name, name as image,name as p_id,3 as type,is_first_page as is_share, is_first_page, name as background," +
            "name as review_freq,name as last_review_date,name as next_review_date,order_type,name as create_time " +
            " from label where is_first_page =1 " +
            " union select filter_uuid as id , filter_name as  name, filter_name as image,filter_name as p_id,4 as type,is_first_page as is_share, is_first_page, filter_name as background," +
            "filter_name as review_freq,filter_name as last_review_date,filter_name as next_review_date,1 as order_type,filter_name as create_time " +
            " from filter_listing where is_first_page =1 ")
    LiveData<List<ListingData>> selectGridListing();

    /**
     * searchTxt is used as the LIKE pattern as given, so the caller supplies any wildcards, e.g.
     * "%work%" for a substring match.
     */
    @Query("SELECT * FROM project where name like :searchTxt and type=2 and is_sys=0")
    LiveData<List<ListingListModel>> searchListing(String searchTxt);
    @Query("SELECT * FROM project where name like :searchTxt and type=2 and is_sys=0")
    List<ListingListModel> searchListingList(String searchTxt);

    @Query("SELECT id,name,image_url,p_id,type,is_share,is_first_page,background,review_freq,last_review_date,next_review_date,order_type,create_time FROM project where is_archive=1 order by update_time desc")
    LiveData<List<ListingData>> selectListingByArchive();

    @Query("SELECT id,name,image_url,p_id,type,is_share,is_first_page,background,review_freq,last_review_date,next_review_date,order_type,create_time FROM project where is_archive=0 order by update_time desc")
    LiveData<List<ListingData>> selectListing();

    @Query("SELECT id,name,image_url,p_id,type,is_share,is_first_page,background,review_freq,last_review_date,next_review_date,order_type,create_time FROM project where is_archive=0 and is_company=1 order by update_time desc")
    LiveData<List<ListingData>> selectListingByCompany();

    /**
     * is_first_page=1 is what puts a type-2 listing into selectGridListing.
     */
    @Query("update project set is_first_page=:is_first_page where id=:listingId")
    void updateListingIsShowHome(String listingId, int is_first_page);


    @Query("SELECT id FROM project")
    List<String> selectAllProjectUuid();

    @Query("SELECT * FROM project ")
    List<PullProjectModel> selectAllProjectTbData();

    @Query("SELECT id,name,image_url,p_id,type,is_share,is_first_page,background,review_freq,last_review_date,next_review_date,order_type,create_time FROM project where id=:listingID")
    LiveData<ListingData> selectListingById(String listingID);

    @Query("SELECT id,name,image_url,p_id,type,is_share,is_first_page,background,review_freq,last_review_date,next_review_date,order_type,create_time" +
            " FROM project where (next_review_date='' or next_review_date<=:todoDate)  and type=2 and is_archive=0 and is_sys=0 order by update_time desc")
    LiveData<List<ListingData>> getNeedReviewListingDatas(String todoDate);
    /**
     * count(*) returns a single row, so the ORDER BY has no effect on the result.
     */
    @Query("select count(*) as num from project t where (next_review_date='' or next_review_date<=:todoDate)  and type=2 and is_archive=0 and is_sys=0  order by update_time desc")
    LiveData<TaskNumModel> selectNeedReviewListingNum(String todoDate);

    /**
     * Archiving a listing also clears p_id, detaching it from its project.
     */
    @Query("update project set is_archive=1, p_id ='' where id=:listingId ")
    void updateListingIsArchive(String listingId);

    @Query("SELECT id,name,image_url,p_id,type,is_share,is_first_page,background,review_freq,last_review_date,next_review_date,order_type,create_time  FROM project WHERE is_archive=0 and type = 1 ")
    LiveData<List<ListingData>> selectProjectAll();
}
