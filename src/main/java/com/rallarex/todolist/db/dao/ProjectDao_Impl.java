package com.rallarex.todolist.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.todolist.db.entity.ProjectEntity;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.model.ListingListModel;
import com.rallarex.todolist.model.PullProjectModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The class holds one database reference plus one adapter or shared statement per fixed write
 * query. All of them are final and assigned in the constructor, so an instance keeps no other
 * state between calls. Each shared statement hands its compiled statement to one caller at a time
 * through acquire and release.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectDao_Impl implements ProjectDao {
  // Every adapter, shared statement, query and invalidation tracker below is tied to this
  // database. Each write opens its transaction here. When a caller already holds a transaction on
  // it, the write nests inside that transaction instead of committing on its own.
  private final RoomDatabase __db;

  // Writes a full ProjectEntity into all 17 project columns with INSERT OR REPLACE. Inserting an
  // id that already exists replaces that whole row; it does not fail and does not merge fields.
  private final EntityInsertionAdapter<ProjectEntity> __insertionAdapterOfProjectEntity;

  // Uses the same table and the same replace-on-conflict rule as the ProjectEntity adapter, but
  // reads from a PullProjectModel. Its column list is in a different order, so its bind positions
  // do not match the ProjectEntity adapter's.
  private final EntityInsertionAdapter<PullProjectModel> __insertionAdapterOfPullProjectModelAsProjectEntity;

  // Updates existing project rows from ListingData, matched by id. It writes only 13 columns, so
  // is_sys, is_archive, is_company and update_time keep whatever the row already holds.
  private final EntityDeletionOrUpdateAdapter<ListingData> __updateAdapterOfListingDataAsProjectEntity;

  // Removes a project and those of its children whose type is 2. Used by deletProject, which binds
  // one id to both placeholders.
  private final SharedSQLiteStatement __preparedStmtOfDeletProject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTodoLabelByProjectId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTodoChildByProjectId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTodoByProjectId;

  // Removes order_setting rows whose listing_id is a child of the given project. It finds the
  // children the same way, through project.p_id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderSettingByProjectId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTodoLabelByListingId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTodoByListingId;

  // Removes order_setting rows for exactly one listing id, without looking at children.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderSettingByListingId;

  // Deletes only the project row whose id matches and leaves its children in place. The list
  // overload of deletTask builds its own statement per call instead of using this one.
  private final SharedSQLiteStatement __preparedStmtOfDeletTask;

  // This field and the ones after it back single-purpose updates keyed by id. Each matching method
  // acquires the statement, binds the SET value or values before the id, executes, and releases
  // it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateListingName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateListingBackgroud;

  private final SharedSQLiteStatement __preparedStmtOfUpdateListingPid;

  private final SharedSQLiteStatement __preparedStmtOfUpdateListingIsShowHome;

  // Archives one row and sets its p_id to the empty string in the same statement, which detaches
  // the row from any parent.
  private final SharedSQLiteStatement __preparedStmtOfUpdateListingIsArchive;

  // Archives a project and its type 2 children in one statement and keeps their p_id unchanged.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectIsArchive;

  // Sets is_company to 1 for one row; no argument controls the value written.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectAddtoCompany;

  // Both review dates are written by one statement, so a reader never sees one new date next to
  // one old one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectIsCheckReview;

  // Stores one order_type value for one row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectOrderType;

  // Builds every adapter and shared statement up front. Each compiles its SQL only when first
  // acquired. All of them use the same database, so their writes join any transaction open on it.
  public ProjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies both the SQL and the code that binds one entity to it.
    // EntityInsertionAdapter calls bind once per entity before it executes.
    this.__insertionAdapterOfProjectEntity = new EntityInsertionAdapter<ProjectEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions below: 1 to 3 are id, name and p_id, 4 to
        // 9 are type and the five int flags, 10 to 16 are text fields, and 17 is order_type.
        // Adding a column means changing both this list and bind.
        return "INSERT OR REPLACE INTO `project` (`id`,`name`,`p_id`,`type`,`is_sys`,`is_archive`,`is_company`,`is_share`,`is_first_page`,`create_time`,`update_time`,`image_url`,`background`,`review_freq`,`last_review_date`,`next_review_date`,`order_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectEntity value) {
        // Each nullable string is bound as SQL NULL, because Android's bindString rejects a null
        // argument. The same check repeats for every String column in all three adapters.
        if (value.getProjectId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProjectId());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        // Int columns need no null check. The value is widened to long, so type 2 is stored as the
        // integer 2.
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getIsSys());
        stmt.bindLong(6, value.getIsArchive());
        stmt.bindLong(7, value.getIsComPany());
        stmt.bindLong(8, value.getIsShared());
        stmt.bindLong(9, value.getIsFirstPage());
        if (value.getCreateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdateTime());
        }
        if (value.getListingIcon() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getListingIcon());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBackground());
        }
        if (value.getReviewFreq() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReviewFreq());
        }
        if (value.getLastReviewDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLastReviewDate());
        }
        if (value.getNextReviewDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNextReviewDate());
        }
        // order_type is the seventeenth and last placeholder. No range check applies, so any int
        // the entity holds is stored as is.
        stmt.bindLong(17, value.getOrder_type());
      }
    };
    // Maps a PullProjectModel onto the same project table. The model's getters use snake_case
    // names such as getP_uuid for p_id and getImage_url for image_url.
    this.__insertionAdapterOfPullProjectModelAsProjectEntity = new EntityInsertionAdapter<PullProjectModel>(__db) {
      @Override
      public String createQuery() {
        // This uses the same 17 columns as the ProjectEntity insert in a different order: position
        // 3 is type, 4 and 5 are the times, and 6 is p_id. Every bind index below must follow this
        // list, not the other adapter's.
        return "INSERT OR REPLACE INTO `project` (`id`,`name`,`type`,`create_time`,`update_time`,`p_id`,`image_url`,`background`,`is_sys`,`is_share`,`is_first_page`,`is_archive`,`is_company`,`review_freq`,`last_review_date`,`next_review_date`,`order_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PullProjectModel value) {
        // The uuid goes into id. A pulled model whose uuid already exists replaces the local row
        // completely, including every flag and date, with whatever values the model holds.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // type sits at position 3 in this adapter, right after name, while in the ProjectEntity
        // adapter position 3 is p_id.
        stmt.bindLong(3, value.getType());
        if (value.getCreate_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdate_time());
        }
        // p_uuid is stored in p_id, the column the delete, archive and child queries use to link a
        // row to its parent.
        if (value.getP_uuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getP_uuid());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage_url());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBackground());
        }
        // Positions 9 to 13 are is_sys, is_share, is_first_page, is_archive and is_company. That
        // is neither the order nor the positions the ProjectEntity adapter uses for the same
        // flags.
        stmt.bindLong(9, value.getIs_sys());
        stmt.bindLong(10, value.getIs_share());
        stmt.bindLong(11, value.getIs_first_page());
        stmt.bindLong(12, value.getIs_archive());
        stmt.bindLong(13, value.getIs_company());
        if (value.getReview_freq() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReview_freq());
        }
        if (value.getLast_review_date() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLast_review_date());
        }
        if (value.getNext_review_date() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNext_review_date());
        }
        // order_type again closes the statement at position 17. Both insert adapters write all 17
        // columns, so neither leaves a column at its default.
        stmt.bindLong(17, value.getOrder_type());
      }
    };
    // Used only by updatePid. It rewrites a row from ListingData, the same 13-column shape the
    // ListingData read queries return.
    this.__updateAdapterOfListingDataAsProjectEntity = new EntityDeletionOrUpdateAdapter<ListingData>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT ends this statement with an error on a constraint violation. id appears
        // in both SET and WHERE and both are bound from the same uuid, so the key of the row never
        // changes.
        return "UPDATE OR ABORT `project` SET `id` = ?,`name` = ?,`image_url` = ?,`p_id` = ?,`type` = ?,`is_share` = ?,`is_first_page` = ?,`background` = ?,`review_freq` = ?,`last_review_date` = ?,`next_review_date` = ?,`create_time` = ?,`order_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListingData value) {
        // Position 1 sets id to the value it is matched on. Position 14 at the end binds the same
        // getter again for the WHERE clause.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getListingName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getListingName());
        }
        if (value.getListingIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getListingIcon());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentId());
        }
        // Only type, is_share and is_first_page are written among the int columns. Archive and
        // company flags set by the dedicated update statements survive this update.
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getIsShared());
        stmt.bindLong(7, value.getIsFirstPage());
        if (value.getBackground() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBackground());
        }
        if (value.getReviewFreq() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReviewFreq());
        }
        if (value.getLastReviewDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastReviewDate());
        }
        if (value.getNextReviewDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNextReviewDate());
        }
        // create_time is rewritten from the model as well. A ListingData with a null create_time
        // therefore stores NULL in the row.
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateTime());
        }
        // order_type is written at position 13, the last SET value before the WHERE key.
        stmt.bindLong(13, value.getOrder_type());
        // The WHERE key is the uuid. A null uuid binds NULL, compares as unknown and matches no
        // row, so that element updates nothing.
        if (value.getUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUuid());
        }
      }
    };
    // Each SharedSQLiteStatement below only supplies its SQL. Binding and execution happen in the
    // method that acquires it.
    this.__preparedStmtOfDeletProject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from project  where id=? or (p_id=? and type=2)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTodoLabelByProjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from todo_label_ref where todo_id in (select distinct(todo_id) from todo where project_id in (select distinct(id) from project where p_id =?))";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTodoChildByProjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from todo where p_id in (select distinct(todo_id) from todo where project_id in (select distinct(id) from project where p_id = ?))";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTodoByProjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from todo where project_id in (select distinct(id) from project where p_id = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderSettingByProjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // listing_id is compared with child project ids, so order settings of the given project
        // itself stay.
        final String _query = "delete from order_setting where listing_id in (select distinct(id) from project where p_id = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTodoLabelByListingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from todo_label_ref where todo_id in (select distinct(todo_id) from todo where project_id =?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTodoByListingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from todo where p_id in (select distinct(todo_id) from todo where project_id = ?) or project_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderSettingByListingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Direct match on listing_id with no subquery, so it gives the same result whether it runs
        // before or after other deletes.
        final String _query = "delete from order_setting where listing_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the project row by id alone. Rows whose p_id points at it keep that value.
        final String _query = "delete from project  where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateListingName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets name only; no other column of the row changes.
        final String _query = "update project set name=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateListingBackgroud = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets background only. The method passes its second parameter into this SET placeholder.
        final String _query = "update project set background=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateListingPid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets p_id, moving a row under another parent or detaching it, depending on the value
        // given.
        final String _query = "update project set p_id=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateListingIsShowHome = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores the int given for is_first_page. selectGridListing selects only rows where this
        // column is 1.
        final String _query = "update project set is_first_page=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateListingIsArchive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // p_id becomes the empty string, not NULL. A later p_id = '' lookup finds these rows,
        // while p_id IS NULL does not.
        final String _query = "update project set is_archive=1, p_id ='' where id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProjectIsArchive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binds one id twice: the row itself, plus rows whose p_id is that id and whose type is 2.
        final String _query = "update project set is_archive=1 where id=? or (p_id = ? and type=2)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProjectAddtoCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only is_company changes, so the row's archive state still decides whether company
        // listings show it.
        final String _query = "update project set is_company=1 where id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProjectIsCheckReview = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is last_review_date, next_review_date, then id, and
        // updateProjectIsCheckReview binds its three parameters in that order.
        final String _query = "update project set last_review_date=? , next_review_date=? where id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProjectOrderType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET value comes before the WHERE id, so the int is bound first even though it is the
        // method's second parameter.
        final String _query = "update project set order_type=? where id=? ";
        return _query;
      }
    };
  }

  // Runs the ProjectEntity adapter inside its own transaction. setTransactionSuccessful is reached
  // only if insert returns normally, so an exception makes endTransaction roll the insert back and
  // then propagates.
  @Override
  public void insert(final ProjectEntity projectEntity) {
    // Room's check against calling this blocking method from inside a suspending transaction; it
    // throws in that case. Every blocking method here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds this entity, executes the insert and releases
      // the statement.
      __insertionAdapterOfProjectEntity.insert(projectEntity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed on both paths: committed when
      // marked successful, rolled back otherwise.
      __db.endTransaction();
    }
  }

  // Inserts one pulled model with the PullProjectModel adapter, using the same commit-or-roll-back
  // pattern.
  @Override
  public void insert(final PullProjectModel projectEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPullProjectModelAsProjectEntity.insert(projectEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every model in one transaction, so either all rows are kept or, if any insert throws,
  // none are. An empty list commits an empty transaction.
  @Override
  public void insert(final List<PullProjectModel> projectEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of OR REPLACE, a repeated id inside the list is not an error: if two models share
      // an id, the one later in the list is the row that remains.
      __insertionAdapterOfPullProjectModelAsProjectEntity.insert(projectEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites each given ListingData row, matched by uuid, with all 13 mapped columns, not only
  // p_id. Every element shares one transaction. Calling it with no arguments writes nothing.
  @Override
  public void updatePid(final ListingData... projectEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows changed; this method ignores it, so callers
      // cannot tell how many ids matched.
      __updateAdapterOfListingDataAsProjectEntity.handleMultiple(projectEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the same id at both placeholders, so one call deletes the row and its type 2 children. A
  // null id makes both comparisons unknown, and nothing is deleted. The ...ByProjectId cleanups
  // reach children through project.p_id, so they must run before this call removes the type 2
  // children.
  @Override
  public void deletProject(final String projectId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. release in the finally block returns it
    // even when executing throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletProject.acquire();
    int _argIndex = 1;
    // Null goes through bindNull because bindString does not accept null. The statement still runs
    // and simply matches no row.
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    // The second placeholder is the p_id test and takes the same id, which turns the single id
    // into "this row and its type 2 children".
    _argIndex = 2;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    // Binding happens before the transaction opens; only the execution is inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, so the statement goes back for reuse only once
      // this call no longer needs it.
      __preparedStmtOfDeletProject.release(_stmt);
    }
  }

  @Override
  public void deleteTodoLabelByListingId(final String listingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTodoLabelByListingId.acquire();
    int _argIndex = 1;
    if (listingId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, listingId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTodoLabelByListingId.release(_stmt);
    }
  }

  @Override
  public void deleteTodoLabelByProjectId(final String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTodoLabelByProjectId.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTodoLabelByProjectId.release(_stmt);
    }
  }

  @Override
  public void deleteTodoByListingId(final String listingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTodoByListingId.acquire();
    int _argIndex = 1;
    if (listingId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, listingId);
    }
    _argIndex = 2;
    if (listingId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, listingId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTodoByListingId.release(_stmt);
    }
  }

  @Override
  public void deleteTodoByProjectId(final String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTodoByProjectId.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTodoByProjectId.release(_stmt);
    }
  }

  @Override
  public void deleteTodoChildByProjectId(final String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTodoChildByProjectId.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTodoChildByProjectId.release(_stmt);
    }
  }

  // Removes order_setting rows whose listing_id equals the argument. A null argument binds NULL
  // and removes nothing.
  @Override
  public void deleteOrderSettingByListingId(final String listingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderSettingByListingId.acquire();
    int _argIndex = 1;
    if (listingId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, listingId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderSettingByListingId.release(_stmt);
    }
  }

  // Finds children through project.p_id, so it must run while those project rows still exist,
  // before deletProject removes the type 2 ones.
  @Override
  public void deleteOrderSettingByProjectId(final String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderSettingByProjectId.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderSettingByProjectId.release(_stmt);
    }
  }

  // Deletes one project row by id and nothing else. An unknown or null id changes zero rows
  // without an error.
  @Override
  public void deletTask(final String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletTask.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletTask.release(_stmt);
    }
  }

  // Builds "delete from project where id IN (?,?,...)" with one placeholder per element. Example:
  // three ids give IN (?,?,?), bound at positions 1, 2 and 3. The placeholder count changes with
  // the input, so the statement is compiled on each call instead of coming from a shared
  // statement.
  @Override
  public void deletTask(final List<String> projectId) {
    __db.assertNotSuspendingTransaction();
    // StringUtil.newStringBuilder returns an empty builder. The SQL is assembled in pieces so the
    // placeholder run can be inserted in the middle.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from project ");
    _stringBuilder.append(" where id IN (");
    // The list size is read once here. The list must not change before the loop below, or the
    // number of placeholders and the number of bound values would differ.
    final int _inputSize = projectId.size();
    // appendPlaceholders writes one "?" per element, separated by commas. An empty list leaves "IN
    // ()", which SQLite accepts and which matches no row, so nothing is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // compileStatement prepares this SQL on the database directly. The statement belongs to this
    // call alone and is never handed to another caller.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding follows the list's iteration order from position 1. A null element binds NULL and
    // deletes nothing, and a repeated id deletes its row once.
    for (String _item : projectId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete still runs in its own transaction, so all listed rows go in one commit.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The second parameter, named projectName, is the value written to background; the first
  // parameter is the id used in WHERE. They are bound in reverse order because SET precedes WHERE
  // in the SQL.
  @Override
  public void updateListingBackgroud(final String projectId, final String projectName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateListingBackgroud.acquire();
    int _argIndex = 1;
    // Position 1 is the background value. A null here stores NULL in background.
    if (projectName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectName);
    }
    _argIndex = 2;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateListingBackgroud.release(_stmt);
    }
  }

  // Archives one row and sets its p_id to '' in a single statement, so the row leaves its parent
  // as it is archived. Rows that point at it are neither archived nor detached.
  @Override
  public void updateListingIsArchive(final String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateListingIsArchive.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateListingIsArchive.release(_stmt);
    }
  }

  // Stores isFirstPage as given. selectGridListing shows type 2 rows only when the value is
  // exactly 1, so 0 or any other value keeps the row out of that grid.
  @Override
  public void updateListingIsShowHome(final String projectId, final int isFirstPage) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateListingIsShowHome.acquire();
    int _argIndex = 1;
    // The int is bound with bindLong, so no null check applies to position 1.
    _stmt.bindLong(_argIndex, isFirstPage);
    _argIndex = 2;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateListingIsShowHome.release(_stmt);
    }
  }

  // Renames one row. The SET value comes from projectName and the WHERE id from projectId; a null
  // name stores NULL.
  @Override
  public void updateListingName(final String projectId, final String projectName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateListingName.acquire();
    int _argIndex = 1;
    if (projectName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectName);
    }
    _argIndex = 2;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateListingName.release(_stmt);
    }
  }

  // The value passed as projectName becomes the new p_id. Passing '' produces the same detached
  // form that updateListingIsArchive writes. Passing null stores SQL NULL, which a later p_id = ?
  // lookup never matches.
  @Override
  public void updateListingPid(final String projectId, final String projectName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateListingPid.acquire();
    int _argIndex = 1;
    if (projectName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectName);
    }
    _argIndex = 2;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateListingPid.release(_stmt);
    }
  }

  // Binds the id twice, archiving the row and its type 2 children while keeping their p_id, which
  // updateListingIsArchive would clear.
  @Override
  public void updateProjectIsArchive(final String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectIsArchive.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    // Position 2 is the p_id test, so type 2 rows under this id are archived together with it.
    _argIndex = 2;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProjectIsArchive.release(_stmt);
    }
  }

  // Sets is_company to 1 for one row. selectListingByCompany then includes it for as long as it
  // stays unarchived.
  @Override
  public void updateProjectAddtoCompany(final String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectAddtoCompany.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProjectAddtoCompany.release(_stmt);
    }
  }

  // Parameters arrive as last, next, id, which is the order of the placeholders.
  // getNeedReviewListingDatas compares next_review_date with nowDate as text, so the date written
  // here must use the same string format as that argument for the comparison to follow time.
  @Override
  public void updateProjectIsCheckReview(final String lastReviewDate, final String nextReviewDate,
      final String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectIsCheckReview.acquire();
    // Either date may be null and is then stored as SQL NULL. A row with a NULL next_review_date
    // matches neither branch of the due-for-review test.
    int _argIndex = 1;
    if (lastReviewDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastReviewDate);
    }
    _argIndex = 2;
    if (nextReviewDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nextReviewDate);
    }
    _argIndex = 3;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProjectIsCheckReview.release(_stmt);
    }
  }

  // Binds order_type at position 1 and projectId at position 2, following SET before WHERE rather
  // than the parameter order.
  @Override
  public void updateProjectOrderType(final String projectId, final int order_type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectOrderType.acquire();
    int _argIndex = 1;
    // bindLong widens the int. Whatever value is passed is stored, with no validation here.
    _stmt.bindLong(_argIndex, order_type);
    _argIndex = 2;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProjectOrderType.release(_stmt);
    }
  }

  // Returns a LiveData over every type 1 row, archived or not. While the LiveData is active, Room
  // runs call() again each time the project table is invalidated.
  @Override
  public LiveData<List<ProjectEntity>> selectAllProject() {
    final String _sql = "SELECT * FROM project WHERE type = 1 ";
    // Acquires a pooled query with zero bind arguments. The finalize override below keeps it alive
    // for every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means call() is not wrapped in a transaction. Only the project table is
    // watched, so changes to other tables do not refresh this result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"project"}, false, new Callable<List<ProjectEntity>>() {
      @Override
      public List<ProjectEntity> call() throws Exception {
        // The cursor is not copied. It is read here and closed in the finally block after mapping,
        // whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so SELECT * order does not
          // matter. A missing column throws instead of filling the wrong field.
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsSys = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sys");
          final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
          final int _cursorIndexOfIsComPany = CursorUtil.getColumnIndexOrThrow(_cursor, "is_company");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
          final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfReviewFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "review_freq");
          final int _cursorIndexOfLastReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_date");
          final int _cursorIndexOfNextReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_date");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          // The list is sized from the cursor's row count, so appending every row never grows it.
          final List<ProjectEntity> _result = new ArrayList<ProjectEntity>(_cursor.getCount());
          // moveToNext advances before each read; an empty result skips the loop and returns an
          // empty list, never null.
          while(_cursor.moveToNext()) {
            final ProjectEntity _item;
            _item = new ProjectEntity();
            final String _tmpProjectId;
            // getString returns null for a NULL column, while getInt returns 0, so a NULL flag
            // reads as 0 in the entity.
            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            _item.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            _item.setProjectName(_tmpProjectName);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final int _tmpType;
            // type is read as an int; selectAllProject's WHERE clause already limits it to 1 here.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpIsSys;
            _tmpIsSys = _cursor.getInt(_cursorIndexOfIsSys);
            _item.setIsSys(_tmpIsSys);
            final int _tmpIsArchive;
            _tmpIsArchive = _cursor.getInt(_cursorIndexOfIsArchive);
            _item.setIsArchive(_tmpIsArchive);
            final int _tmpIsComPany;
            _tmpIsComPany = _cursor.getInt(_cursorIndexOfIsComPany);
            _item.setIsComPany(_tmpIsComPany);
            final int _tmpIsShared;
            _tmpIsShared = _cursor.getInt(_cursorIndexOfIsShared);
            _item.setIsShared(_tmpIsShared);
            final int _tmpIsFirstPage;
            _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
            _item.setIsFirstPage(_tmpIsFirstPage);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpListingIcon;
            _tmpListingIcon = _cursor.getString(_cursorIndexOfListingIcon);
            _item.setListingIcon(_tmpListingIcon);
            final String _tmpBackground;
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            _item.setBackground(_tmpBackground);
            final String _tmpReviewFreq;
            _tmpReviewFreq = _cursor.getString(_cursorIndexOfReviewFreq);
            _item.setReviewFreq(_tmpReviewFreq);
            final String _tmpLastReviewDate;
            _tmpLastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
            _item.setLastReviewDate(_tmpLastReviewDate);
            final String _tmpNextReviewDate;
            _tmpNextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
            _item.setNextReviewDate(_tmpNextReviewDate);
            final int _tmpOrder_type;
            _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
            _item.setOrder_type(_tmpOrder_type);
            _result.add(_item);
          }
          // A new list is built on every run, so a later refresh does not change a list already
          // delivered.
          return _result;
        } finally {
          // Closing in finally frees the cursor window even if a column lookup throws.
          _cursor.close();
        }
      }

      // The same bound query is reused on every re-run, so it goes back to Room's pool only when
      // this Callable is garbage collected, not after each call.
      @Override
      protected void finalize() {
        // After release the pool may hand this query object to another caller, which is why
        // release waits until the Callable is collected.
        _statement.release();
      }
    });
  }

  // Blocking read of every project row of any type or archive state, mapped into PullProjectModel
  // with setters named after the columns. It returns the same shape the pull inserts take.
  @Override
  public List<PullProjectModel> selectAllProjectTbData() {
    final String _sql = "SELECT * FROM project ";
    // This query serves a single run, so it is released in the finally block below rather than
    // through finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the LiveData methods, this check runs on the caller's thread before the blocking
    // query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfP_uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIs_sys = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sys");
      final int _cursorIndexOfIs_archive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
      final int _cursorIndexOfIs_company = CursorUtil.getColumnIndexOrThrow(_cursor, "is_company");
      final int _cursorIndexOfIs_share = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfIs_first_page = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
      final int _cursorIndexOfCreate_time = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdate_time = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfImage_url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfReview_freq = CursorUtil.getColumnIndexOrThrow(_cursor, "review_freq");
      final int _cursorIndexOfLast_review_date = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_date");
      final int _cursorIndexOfNext_review_date = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_date");
      final int _cursorIndexOfOrder_type = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      // Each row becomes one PullProjectModel; an empty table gives an empty list.
      final List<PullProjectModel> _result = new ArrayList<PullProjectModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PullProjectModel _item;
        _item = new PullProjectModel();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpP_uuid;
        _tmpP_uuid = _cursor.getString(_cursorIndexOfP_uuid);
        _item.setP_uuid(_tmpP_uuid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpIs_sys;
        _tmpIs_sys = _cursor.getInt(_cursorIndexOfIs_sys);
        _item.setIs_sys(_tmpIs_sys);
        final int _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIs_archive);
        _item.setIs_archive(_tmpIs_archive);
        final int _tmpIs_company;
        _tmpIs_company = _cursor.getInt(_cursorIndexOfIs_company);
        _item.setIs_company(_tmpIs_company);
        final int _tmpIs_share;
        _tmpIs_share = _cursor.getInt(_cursorIndexOfIs_share);
        _item.setIs_share(_tmpIs_share);
        final int _tmpIs_first_page;
        _tmpIs_first_page = _cursor.getInt(_cursorIndexOfIs_first_page);
        _item.setIs_first_page(_tmpIs_first_page);
        final String _tmpCreate_time;
        _tmpCreate_time = _cursor.getString(_cursorIndexOfCreate_time);
        _item.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdate_time);
        _item.setUpdate_time(_tmpUpdate_time);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImage_url);
        _item.setImage_url(_tmpImage_url);
        final String _tmpBackground;
        _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        _item.setBackground(_tmpBackground);
        final String _tmpReview_freq;
        _tmpReview_freq = _cursor.getString(_cursorIndexOfReview_freq);
        _item.setReview_freq(_tmpReview_freq);
        final String _tmpLast_review_date;
        _tmpLast_review_date = _cursor.getString(_cursorIndexOfLast_review_date);
        _item.setLast_review_date(_tmpLast_review_date);
        final String _tmpNext_review_date;
        _tmpNext_review_date = _cursor.getString(_cursorIndexOfNext_review_date);
        _item.setNext_review_date(_tmpNext_review_date);
        final int _tmpOrder_type;
        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrder_type);
        _item.setOrder_type(_tmpOrder_type);
        _result.add(_item);
      }
      // The list is returned before the finally block closes the cursor and releases the query.
      return _result;
    } finally {
      _cursor.close();
      // The release follows the close, so the pooled query is reused only after this call has
      // finished with the cursor.
      _statement.release();
    }
  }

  // Reads the first row for the id and returns null when none matches. A null id also returns
  // null, because id = NULL is never true.
  @Override
  public ProjectEntity selectCopyProjectByListingId(final String projectId) {
    final String _sql = "select * from project where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the query runs. A null id becomes SQL NULL, and no row matches it.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsSys = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sys");
      final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
      final int _cursorIndexOfIsComPany = CursorUtil.getColumnIndexOrThrow(_cursor, "is_company");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfReviewFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "review_freq");
      final int _cursorIndexOfLastReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_date");
      final int _cursorIndexOfNextReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_date");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final ProjectEntity _result;
      // moveToFirst is false on an empty cursor, which takes the null branch below. Any later rows
      // are never read.
      if(_cursor.moveToFirst()) {
        _result = new ProjectEntity();
        final String _tmpProjectId;
        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        _result.setProjectId(_tmpProjectId);
        final String _tmpProjectName;
        _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        _result.setProjectName(_tmpProjectName);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpIsSys;
        _tmpIsSys = _cursor.getInt(_cursorIndexOfIsSys);
        _result.setIsSys(_tmpIsSys);
        final int _tmpIsArchive;
        _tmpIsArchive = _cursor.getInt(_cursorIndexOfIsArchive);
        _result.setIsArchive(_tmpIsArchive);
        final int _tmpIsComPany;
        _tmpIsComPany = _cursor.getInt(_cursorIndexOfIsComPany);
        _result.setIsComPany(_tmpIsComPany);
        final int _tmpIsShared;
        _tmpIsShared = _cursor.getInt(_cursorIndexOfIsShared);
        _result.setIsShared(_tmpIsShared);
        final int _tmpIsFirstPage;
        _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
        _result.setIsFirstPage(_tmpIsFirstPage);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpListingIcon;
        _tmpListingIcon = _cursor.getString(_cursorIndexOfListingIcon);
        _result.setListingIcon(_tmpListingIcon);
        final String _tmpBackground;
        _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        _result.setBackground(_tmpBackground);
        final String _tmpReviewFreq;
        _tmpReviewFreq = _cursor.getString(_cursorIndexOfReviewFreq);
        _result.setReviewFreq(_tmpReviewFreq);
        final String _tmpLastReviewDate;
        _tmpLastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
        _result.setLastReviewDate(_tmpLastReviewDate);
        final String _tmpNextReviewDate;
        _tmpNextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
        _result.setNextReviewDate(_tmpNextReviewDate);
        final int _tmpOrder_type;
        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
        _result.setOrder_type(_tmpOrder_type);
      } else {
        // null here means no row has that id; the method never returns a ProjectEntity with empty
        // fields for that case.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LIKE treats the argument as a pattern, so callers add their own wildcards. "work" matches only
  // names equal to it, ignoring ASCII case, while "%work%" matches any name containing it. Only
  // type 2 rows with is_sys 0 are returned, archived ones included.
  @Override
  public LiveData<List<ListingListModel>> searchListing(final String projectName) {
    final String _sql = "SELECT * FROM project where name like ? and type=2 and is_sys=0";
    // One bind argument, the pattern. It is bound before createLiveData, so every re-run uses the
    // same pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectName);
    }
    // Watches only the project table. A rename through updateListingName refreshes the result
    // while it is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"project"}, false, new Callable<List<ListingListModel>>() {
      @Override
      public List<ListingListModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * also returns create_time and update_time, but this mapping does not look them
          // up, so ListingListModel never receives them.
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsSys = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sys");
          final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
          final int _cursorIndexOfIsComPany = CursorUtil.getColumnIndexOrThrow(_cursor, "is_company");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
          final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
          final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfReviewFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "review_freq");
          final int _cursorIndexOfLastReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_date");
          final int _cursorIndexOfNextReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_date");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          // Every run builds a fresh ListingListModel list that holds one element per matching
          // row.
          final List<ListingListModel> _result = new ArrayList<ListingListModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ListingListModel _item;
            _item = new ListingListModel();
            final String _tmpListtingId;
            // The id column goes into setListtingId under that method's own spelling.
            _tmpListtingId = _cursor.getString(_cursorIndexOfProjectId);
            _item.setListtingId(_tmpListtingId);
            final String _tmpListingName;
            _tmpListingName = _cursor.getString(_cursorIndexOfProjectName);
            _item.setListingName(_tmpListingName);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpIsSys;
            _tmpIsSys = _cursor.getInt(_cursorIndexOfIsSys);
            _item.setIsSys(_tmpIsSys);
            final int _tmpIsArchive;
            _tmpIsArchive = _cursor.getInt(_cursorIndexOfIsArchive);
            _item.setIsArchive(_tmpIsArchive);
            final int _tmpIsComPany;
            _tmpIsComPany = _cursor.getInt(_cursorIndexOfIsComPany);
            _item.setIsComPany(_tmpIsComPany);
            final int _tmpIsShared;
            _tmpIsShared = _cursor.getInt(_cursorIndexOfIsShared);
            _item.setIsShared(_tmpIsShared);
            final int _tmpIsFirstPage;
            _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
            _item.setIsFirstPage(_tmpIsFirstPage);
            final String _tmpListingIcon;
            _tmpListingIcon = _cursor.getString(_cursorIndexOfListingIcon);
            _item.setListingIcon(_tmpListingIcon);
            final String _tmpBackground;
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            _item.setBackground(_tmpBackground);
            final String _tmpReviewFreq;
            _tmpReviewFreq = _cursor.getString(_cursorIndexOfReviewFreq);
            _item.setReviewFreq(_tmpReviewFreq);
            final String _tmpLastReviewDate;
            _tmpLastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
            _item.setLastReviewDate(_tmpLastReviewDate);
            final String _tmpNextReviewDate;
            _tmpNextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
            _item.setNextReviewDate(_tmpNextReviewDate);
            final int _tmpOrder_type;
            _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
            _item.setOrder_type(_tmpOrder_type);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only on garbage collection, because the bound pattern is reused on every re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking twin of searchListing: the same SQL, filters and mapping, run once on the caller's
  // thread, with the query released right after.
  @Override
  public List<ListingListModel> searchListingList(final String projectName) {
    final String _sql = "SELECT * FROM project where name like ? and type=2 and is_sys=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectName);
    }
    // Binding happens before this check, so a throwing check leaves the acquired query unreleased.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsSys = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sys");
      final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
      final int _cursorIndexOfIsComPany = CursorUtil.getColumnIndexOrThrow(_cursor, "is_company");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
      final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfReviewFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "review_freq");
      final int _cursorIndexOfLastReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_date");
      final int _cursorIndexOfNextReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_date");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final List<ListingListModel> _result = new ArrayList<ListingListModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ListingListModel _item;
        _item = new ListingListModel();
        final String _tmpListtingId;
        _tmpListtingId = _cursor.getString(_cursorIndexOfProjectId);
        _item.setListtingId(_tmpListtingId);
        final String _tmpListingName;
        _tmpListingName = _cursor.getString(_cursorIndexOfProjectName);
        _item.setListingName(_tmpListingName);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpIsSys;
        _tmpIsSys = _cursor.getInt(_cursorIndexOfIsSys);
        _item.setIsSys(_tmpIsSys);
        final int _tmpIsArchive;
        _tmpIsArchive = _cursor.getInt(_cursorIndexOfIsArchive);
        _item.setIsArchive(_tmpIsArchive);
        final int _tmpIsComPany;
        _tmpIsComPany = _cursor.getInt(_cursorIndexOfIsComPany);
        _item.setIsComPany(_tmpIsComPany);
        final int _tmpIsShared;
        _tmpIsShared = _cursor.getInt(_cursorIndexOfIsShared);
        _item.setIsShared(_tmpIsShared);
        final int _tmpIsFirstPage;
        _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
        _item.setIsFirstPage(_tmpIsFirstPage);
        final String _tmpListingIcon;
        _tmpListingIcon = _cursor.getString(_cursorIndexOfListingIcon);
        _item.setListingIcon(_tmpListingIcon);
        final String _tmpBackground;
        _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        _item.setBackground(_tmpBackground);
        final String _tmpReviewFreq;
        _tmpReviewFreq = _cursor.getString(_cursorIndexOfReviewFreq);
        _item.setReviewFreq(_tmpReviewFreq);
        final String _tmpLastReviewDate;
        _tmpLastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
        _item.setLastReviewDate(_tmpLastReviewDate);
        final String _tmpNextReviewDate;
        _tmpNextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
        _item.setNextReviewDate(_tmpNextReviewDate);
        final int _tmpOrder_type;
        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
        _item.setOrder_type(_tmpOrder_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns type 1 rows directly under the given parent; type 2 children of the same parent are
  // left out. A null pid gives an empty list, because p_id = NULL matches nothing.
  @Override
  public List<ProjectEntity> selectProjectByPId(final String pid) {
    final String _sql = "select * from project where p_id=? and type=1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // p_id is compared by plain equality, so a row detached with '' is found only when '' is
    // passed.
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsSys = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sys");
      final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
      final int _cursorIndexOfIsComPany = CursorUtil.getColumnIndexOrThrow(_cursor, "is_company");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfReviewFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "review_freq");
      final int _cursorIndexOfLastReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_date");
      final int _cursorIndexOfNextReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_date");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      // One ProjectEntity per child row; the order is whatever SQLite returns, since the SQL has
      // no ORDER BY.
      final List<ProjectEntity> _result = new ArrayList<ProjectEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProjectEntity _item;
        _item = new ProjectEntity();
        final String _tmpProjectId;
        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        _item.setProjectId(_tmpProjectId);
        final String _tmpProjectName;
        _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        _item.setProjectName(_tmpProjectName);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpIsSys;
        _tmpIsSys = _cursor.getInt(_cursorIndexOfIsSys);
        _item.setIsSys(_tmpIsSys);
        final int _tmpIsArchive;
        _tmpIsArchive = _cursor.getInt(_cursorIndexOfIsArchive);
        _item.setIsArchive(_tmpIsArchive);
        final int _tmpIsComPany;
        _tmpIsComPany = _cursor.getInt(_cursorIndexOfIsComPany);
        _item.setIsComPany(_tmpIsComPany);
        final int _tmpIsShared;
        _tmpIsShared = _cursor.getInt(_cursorIndexOfIsShared);
        _item.setIsShared(_tmpIsShared);
        final int _tmpIsFirstPage;
        _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
        _item.setIsFirstPage(_tmpIsFirstPage);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpListingIcon;
        _tmpListingIcon = _cursor.getString(_cursorIndexOfListingIcon);
        _item.setListingIcon(_tmpListingIcon);
        final String _tmpBackground;
        _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        _item.setBackground(_tmpBackground);
        final String _tmpReviewFreq;
        _tmpReviewFreq = _cursor.getString(_cursorIndexOfReviewFreq);
        _item.setReviewFreq(_tmpReviewFreq);
        final String _tmpLastReviewDate;
        _tmpLastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
        _item.setLastReviewDate(_tmpLastReviewDate);
        final String _tmpNextReviewDate;
        _tmpNextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
        _item.setNextReviewDate(_tmpNextReviewDate);
        final int _tmpOrder_type;
        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
        _item.setOrder_type(_tmpOrder_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row's id and nothing else, with no filter on type or archive state.
  @Override
  public List<String> selectAllProjectUuid() {
    final String _sql = "SELECT id FROM project";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor has a single column, so the loop only copies strings into the list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Reads column 0 by position, which is safe only because the query selects id alone. A
        // NULL id would add a null entry.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up rows by a list of ids, one placeholder per id. Rows come back in SQLite's order, not
  // the list's order. Unknown ids are simply absent, and a repeated id still gives one row. A very
  // large list can exceed SQLite's limit on bound parameters, in which case compiling the query
  // fails.
  @Override
  public List<PullProjectModel> selectProjectByIds(List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM project where id in (");
    // The size fixes both the placeholder run and the argument count below, so the two always
    // agree.
    final int _inputSize = ids.size();
    // An empty list leaves "id in ()", which SQLite accepts and which returns no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // RoomSQLiteQuery is sized to this count, and binding past it would fail, so it must equal the
    // number of placeholders appended.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id is bound at the next position starting from 1, with nulls as NULL, which matches no
    // row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfP_uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIs_sys = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sys");
      final int _cursorIndexOfIs_archive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
      final int _cursorIndexOfIs_company = CursorUtil.getColumnIndexOrThrow(_cursor, "is_company");
      final int _cursorIndexOfIs_share = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfIs_first_page = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
      final int _cursorIndexOfCreate_time = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdate_time = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfImage_url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfReview_freq = CursorUtil.getColumnIndexOrThrow(_cursor, "review_freq");
      final int _cursorIndexOfLast_review_date = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_date");
      final int _cursorIndexOfNext_review_date = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_date");
      final int _cursorIndexOfOrder_type = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      // The loop variable is _item_1 because _item is already used for the id binding loop above.
      final List<PullProjectModel> _result = new ArrayList<PullProjectModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PullProjectModel _item_1;
        _item_1 = new PullProjectModel();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item_1.setUuid(_tmpUuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpP_uuid;
        _tmpP_uuid = _cursor.getString(_cursorIndexOfP_uuid);
        _item_1.setP_uuid(_tmpP_uuid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final int _tmpIs_sys;
        _tmpIs_sys = _cursor.getInt(_cursorIndexOfIs_sys);
        _item_1.setIs_sys(_tmpIs_sys);
        final int _tmpIs_archive;
        _tmpIs_archive = _cursor.getInt(_cursorIndexOfIs_archive);
        _item_1.setIs_archive(_tmpIs_archive);
        final int _tmpIs_company;
        _tmpIs_company = _cursor.getInt(_cursorIndexOfIs_company);
        _item_1.setIs_company(_tmpIs_company);
        final int _tmpIs_share;
        _tmpIs_share = _cursor.getInt(_cursorIndexOfIs_share);
        _item_1.setIs_share(_tmpIs_share);
        final int _tmpIs_first_page;
        _tmpIs_first_page = _cursor.getInt(_cursorIndexOfIs_first_page);
        _item_1.setIs_first_page(_tmpIs_first_page);
        final String _tmpCreate_time;
        _tmpCreate_time = _cursor.getString(_cursorIndexOfCreate_time);
        _item_1.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdate_time);
        _item_1.setUpdate_time(_tmpUpdate_time);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImage_url);
        _item_1.setImage_url(_tmpImage_url);
        final String _tmpBackground;
        _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        _item_1.setBackground(_tmpBackground);
        final String _tmpReview_freq;
        _tmpReview_freq = _cursor.getString(_cursorIndexOfReview_freq);
        _item_1.setReview_freq(_tmpReview_freq);
        final String _tmpLast_review_date;
        _tmpLast_review_date = _cursor.getString(_cursorIndexOfLast_review_date);
        _item_1.setLast_review_date(_tmpLast_review_date);
        final String _tmpNext_review_date;
        _tmpNext_review_date = _cursor.getString(_cursorIndexOfNext_review_date);
        _item_1.setNext_review_date(_tmpNext_review_date);
        final int _tmpOrder_type;
        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrder_type);
        _item_1.setOrder_type(_tmpOrder_type);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Watches unarchived type 1 rows, projecting the 13 columns ListingData holds. With no ORDER BY,
  // rows come in whatever order SQLite returns.
  @Override
  public LiveData<List<ListingData>> selectProjectAll() {
    // The column list matches the updatePid adapter's set, so a ListingData read here can go
    // straight back through updatePid.
    final String _sql = "SELECT id,name,image_url,p_id,type,is_share,is_first_page,background,review_freq,last_review_date,next_review_date,order_type,create_time  FROM project WHERE is_archive=0 and type = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only project changes trigger a refresh, including the archive updates that make rows leave
    // this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"project"}, false, new Callable<List<ListingData>>() {
      @Override
      public List<ListingData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
          final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfReviewFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "review_freq");
          final int _cursorIndexOfLastReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_date");
          final int _cursorIndexOfNextReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_date");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          // Every ListingData query below maps its columns the same way, by name, so the order of
          // the SELECT list does not matter.
          final List<ListingData> _result = new ArrayList<ListingData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ListingData _item;
            _item = new ListingData();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpListingName;
            _tmpListingName = _cursor.getString(_cursorIndexOfListingName);
            _item.setListingName(_tmpListingName);
            final String _tmpListingIcon;
            _tmpListingIcon = _cursor.getString(_cursorIndexOfListingIcon);
            _item.setListingIcon(_tmpListingIcon);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpIsShared;
            _tmpIsShared = _cursor.getInt(_cursorIndexOfIsShared);
            _item.setIsShared(_tmpIsShared);
            final int _tmpIsFirstPage;
            _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
            _item.setIsFirstPage(_tmpIsFirstPage);
            final String _tmpBackground;
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            _item.setBackground(_tmpBackground);
            final String _tmpReviewFreq;
            _tmpReviewFreq = _cursor.getString(_cursorIndexOfReviewFreq);
            _item.setReviewFreq(_tmpReviewFreq);
            final String _tmpLastReviewDate;
            _tmpLastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
            _item.setLastReviewDate(_tmpLastReviewDate);
            final String _tmpNextReviewDate;
            _tmpNextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
            _item.setNextReviewDate(_tmpNextReviewDate);
            final int _tmpOrder_type;
            _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
            _item.setOrder_type(_tmpOrder_type);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every unarchived row of any type, newest update_time first. update_time is text, so the
  // order is lexical and follows time only if all values share one fixed-width format.
  @Override
  public LiveData<List<ListingData>> selectListing() {
    // is_archive=0 is the only filter, so system rows and both project types appear together.
    final String _sql = "SELECT id,name,image_url,p_id,type,is_share,is_first_page,background,review_freq,last_review_date,next_review_date,order_type,create_time FROM project where is_archive=0 order by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"project"}, false, new Callable<List<ListingData>>() {
      @Override
      public List<ListingData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
          final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfReviewFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "review_freq");
          final int _cursorIndexOfLastReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_date");
          final int _cursorIndexOfNextReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_date");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final List<ListingData> _result = new ArrayList<ListingData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ListingData _item;
            _item = new ListingData();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpListingName;
            _tmpListingName = _cursor.getString(_cursorIndexOfListingName);
            _item.setListingName(_tmpListingName);
            final String _tmpListingIcon;
            _tmpListingIcon = _cursor.getString(_cursorIndexOfListingIcon);
            _item.setListingIcon(_tmpListingIcon);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpIsShared;
            _tmpIsShared = _cursor.getInt(_cursorIndexOfIsShared);
            _item.setIsShared(_tmpIsShared);
            final int _tmpIsFirstPage;
            _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
            _item.setIsFirstPage(_tmpIsFirstPage);
            final String _tmpBackground;
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            _item.setBackground(_tmpBackground);
            final String _tmpReviewFreq;
            _tmpReviewFreq = _cursor.getString(_cursorIndexOfReviewFreq);
            _item.setReviewFreq(_tmpReviewFreq);
            final String _tmpLastReviewDate;
            _tmpLastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
            _item.setLastReviewDate(_tmpLastReviewDate);
            final String _tmpNextReviewDate;
            _tmpNextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
            _item.setNextReviewDate(_tmpNextReviewDate);
            final int _tmpOrder_type;
            _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
            _item.setOrder_type(_tmpOrder_type);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same projection and order as selectListing, but for is_archive = 1, the rows the two archive
  // updates produce.
  @Override
  public LiveData<List<ListingData>> selectListingByArchive() {
    // Archived rows keep whatever p_id their archive path left: '' after updateListingIsArchive,
    // the original value after updateProjectIsArchive.
    final String _sql = "SELECT id,name,image_url,p_id,type,is_share,is_first_page,background,review_freq,last_review_date,next_review_date,order_type,create_time FROM project where is_archive=1 order by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"project"}, false, new Callable<List<ListingData>>() {
      @Override
      public List<ListingData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
          final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfReviewFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "review_freq");
          final int _cursorIndexOfLastReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_date");
          final int _cursorIndexOfNextReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_date");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final List<ListingData> _result = new ArrayList<ListingData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ListingData _item;
            _item = new ListingData();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpListingName;
            _tmpListingName = _cursor.getString(_cursorIndexOfListingName);
            _item.setListingName(_tmpListingName);
            final String _tmpListingIcon;
            _tmpListingIcon = _cursor.getString(_cursorIndexOfListingIcon);
            _item.setListingIcon(_tmpListingIcon);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpIsShared;
            _tmpIsShared = _cursor.getInt(_cursorIndexOfIsShared);
            _item.setIsShared(_tmpIsShared);
            final int _tmpIsFirstPage;
            _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
            _item.setIsFirstPage(_tmpIsFirstPage);
            final String _tmpBackground;
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            _item.setBackground(_tmpBackground);
            final String _tmpReviewFreq;
            _tmpReviewFreq = _cursor.getString(_cursorIndexOfReviewFreq);
            _item.setReviewFreq(_tmpReviewFreq);
            final String _tmpLastReviewDate;
            _tmpLastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
            _item.setLastReviewDate(_tmpLastReviewDate);
            final String _tmpNextReviewDate;
            _tmpNextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
            _item.setNextReviewDate(_tmpNextReviewDate);
            final int _tmpOrder_type;
            _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
            _item.setOrder_type(_tmpOrder_type);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows flagged by updateProjectAddtoCompany that are not archived, newest update_time
  // first.
  @Override
  public LiveData<List<ListingData>> selectListingByCompany() {
    // Archiving a company row takes it out of this list even though is_company stays 1.
    final String _sql = "SELECT id,name,image_url,p_id,type,is_share,is_first_page,background,review_freq,last_review_date,next_review_date,order_type,create_time FROM project where is_archive=0 and is_company=1 order by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"project"}, false, new Callable<List<ListingData>>() {
      @Override
      public List<ListingData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
          final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfReviewFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "review_freq");
          final int _cursorIndexOfLastReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_date");
          final int _cursorIndexOfNextReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_date");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final List<ListingData> _result = new ArrayList<ListingData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ListingData _item;
            _item = new ListingData();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpListingName;
            _tmpListingName = _cursor.getString(_cursorIndexOfListingName);
            _item.setListingName(_tmpListingName);
            final String _tmpListingIcon;
            _tmpListingIcon = _cursor.getString(_cursorIndexOfListingIcon);
            _item.setListingIcon(_tmpListingIcon);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpIsShared;
            _tmpIsShared = _cursor.getInt(_cursorIndexOfIsShared);
            _item.setIsShared(_tmpIsShared);
            final int _tmpIsFirstPage;
            _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
            _item.setIsFirstPage(_tmpIsFirstPage);
            final String _tmpBackground;
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            _item.setBackground(_tmpBackground);
            final String _tmpReviewFreq;
            _tmpReviewFreq = _cursor.getString(_cursorIndexOfReviewFreq);
            _item.setReviewFreq(_tmpReviewFreq);
            final String _tmpLastReviewDate;
            _tmpLastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
            _item.setLastReviewDate(_tmpLastReviewDate);
            final String _tmpNextReviewDate;
            _tmpNextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
            _item.setNextReviewDate(_tmpNextReviewDate);
            final int _tmpOrder_type;
            _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
            _item.setOrder_type(_tmpOrder_type);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds one home-grid list from three sources: unarchived type 2 projects with is_first_page 1,
  // and labels and filter listings flagged the same way. Label rows come back with type 3 and
  // filter rows with type 4, so callers tell the sources apart by type.
  @Override
  public LiveData<List<ListingData>> selectGridListing() {
    // The result's column names come from the first SELECT, so the label branch's "name as image"
    // still arrives as image_url. Unused text columns repeat the name so every branch has 13
    // columns. Example: a label named Work gives id = its label_id, name Work, image_url Work,
    // type 3, is_share 1. Plain UNION drops rows identical in all 13 columns.
    final String _sql = "SELECT id,name,image_url,p_id,type,is_share,is_first_page,background,review_freq,last_review_date,next_review_date,order_type,create_time FROM project where type= 2 and is_archive=0 and is_first_page=1 " +
        " union select label_id as id , name, name as image,name as p_id,3 as type,is_first_page as is_share, is_first_page, name as background,name as review_freq,name as last_review_date,name as next_review_date,order_type,name as create_time " +
        " from label where is_first_page =1 " +
        " union select filter_uuid as id , filter_name as  name, filter_name as image,filter_name as p_id,4 as type,is_first_page as is_share, is_first_page, filter_name as background,filter_name as review_freq,filter_name as last_review_date,filter_name as next_review_date,1 as order_type,filter_name as create_time " +
        " from filter_listing where is_first_page =1 " +
        "";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches all three tables, so flagging a label or a filter listing for the first page
    // refreshes this LiveData just as project changes do.
    return __db.getInvalidationTracker().createLiveData(new String[]{"project","label","filter_listing"}, false, new Callable<List<ListingData>>() {
      @Override
      public List<ListingData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
          final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfReviewFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "review_freq");
          final int _cursorIndexOfLastReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_date");
          final int _cursorIndexOfNextReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_date");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          // The three branches return the same 13 result columns, so one ListingData mapping
          // serves every row whatever its source.
          final List<ListingData> _result = new ArrayList<ListingData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ListingData _item;
            _item = new ListingData();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpListingName;
            _tmpListingName = _cursor.getString(_cursorIndexOfListingName);
            _item.setListingName(_tmpListingName);
            final String _tmpListingIcon;
            _tmpListingIcon = _cursor.getString(_cursorIndexOfListingIcon);
            _item.setListingIcon(_tmpListingIcon);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final int _tmpType;
            // type tells the row's source: 2 for projects, 3 for labels, 4 for filter listings, as
            // set by the SQL constants.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpIsShared;
            _tmpIsShared = _cursor.getInt(_cursorIndexOfIsShared);
            _item.setIsShared(_tmpIsShared);
            final int _tmpIsFirstPage;
            _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
            _item.setIsFirstPage(_tmpIsFirstPage);
            final String _tmpBackground;
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            _item.setBackground(_tmpBackground);
            final String _tmpReviewFreq;
            _tmpReviewFreq = _cursor.getString(_cursorIndexOfReviewFreq);
            _item.setReviewFreq(_tmpReviewFreq);
            final String _tmpLastReviewDate;
            _tmpLastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
            _item.setLastReviewDate(_tmpLastReviewDate);
            final String _tmpNextReviewDate;
            _tmpNextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
            _item.setNextReviewDate(_tmpNextReviewDate);
            final int _tmpOrder_type;
            _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
            _item.setOrder_type(_tmpOrder_type);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the single row for the id, or null once no row has it, after every change to the project
  // table.
  @Override
  public LiveData<ListingData> selectListingById(final String projectId) {
    final String _sql = "SELECT id,name,image_url,p_id,type,is_share,is_first_page,background,review_freq,last_review_date,next_review_date,order_type,create_time FROM project where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // The callable returns one ListingData rather than a list, so observers receive null, not an
    // empty list, when the row is gone.
    return __db.getInvalidationTracker().createLiveData(new String[]{"project"}, false, new Callable<ListingData>() {
      @Override
      public ListingData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
          final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfReviewFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "review_freq");
          final int _cursorIndexOfLastReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_date");
          final int _cursorIndexOfNextReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_date");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final ListingData _result;
          // Only the first row is read; id matches are expected to be unique, and any extra row
          // would be ignored.
          if(_cursor.moveToFirst()) {
            _result = new ListingData();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmpUuid);
            final String _tmpListingName;
            _tmpListingName = _cursor.getString(_cursorIndexOfListingName);
            _result.setListingName(_tmpListingName);
            final String _tmpListingIcon;
            _tmpListingIcon = _cursor.getString(_cursorIndexOfListingIcon);
            _result.setListingIcon(_tmpListingIcon);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _result.setParentId(_tmpParentId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final int _tmpIsShared;
            _tmpIsShared = _cursor.getInt(_cursorIndexOfIsShared);
            _result.setIsShared(_tmpIsShared);
            final int _tmpIsFirstPage;
            _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
            _result.setIsFirstPage(_tmpIsFirstPage);
            final String _tmpBackground;
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            _result.setBackground(_tmpBackground);
            final String _tmpReviewFreq;
            _tmpReviewFreq = _cursor.getString(_cursorIndexOfReviewFreq);
            _result.setReviewFreq(_tmpReviewFreq);
            final String _tmpLastReviewDate;
            _tmpLastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
            _result.setLastReviewDate(_tmpLastReviewDate);
            final String _tmpNextReviewDate;
            _tmpNextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
            _result.setNextReviewDate(_tmpNextReviewDate);
            final int _tmpOrder_type;
            _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
            _result.setOrder_type(_tmpOrder_type);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
          } else {
            // null is emitted both for an unknown id and after the row is deleted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up an array of ids among unarchived rows, newest update_time first. Archived ids in the
  // array are skipped without notice. An empty array gives "id in()", which SQLite accepts and
  // which returns an empty list.
  @Override
  public List<ListingData> selectLingByIds(String[] projectIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The archive filter comes before the IN list, so only the ids fill the placeholders.
    _stringBuilder.append("SELECT id,name,image_url,p_id,type,is_share,is_first_page,background,review_freq,last_review_date,next_review_date,order_type,create_time FROM project where is_archive=0  and id in(");
    final int _inputSize = projectIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The ORDER BY is appended after the placeholders, so it applies to the whole filtered result.
    _stringBuilder.append(") order by update_time desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals the array length, one bind per element, with no other parameters
    // in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : projectIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfReviewFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "review_freq");
      final int _cursorIndexOfLastReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_date");
      final int _cursorIndexOfNextReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_date");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<ListingData> _result = new ArrayList<ListingData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ListingData _item_1;
        _item_1 = new ListingData();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item_1.setUuid(_tmpUuid);
        final String _tmpListingName;
        _tmpListingName = _cursor.getString(_cursorIndexOfListingName);
        _item_1.setListingName(_tmpListingName);
        final String _tmpListingIcon;
        _tmpListingIcon = _cursor.getString(_cursorIndexOfListingIcon);
        _item_1.setListingIcon(_tmpListingIcon);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item_1.setParentId(_tmpParentId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final int _tmpIsShared;
        _tmpIsShared = _cursor.getInt(_cursorIndexOfIsShared);
        _item_1.setIsShared(_tmpIsShared);
        final int _tmpIsFirstPage;
        _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
        _item_1.setIsFirstPage(_tmpIsFirstPage);
        final String _tmpBackground;
        _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        _item_1.setBackground(_tmpBackground);
        final String _tmpReviewFreq;
        _tmpReviewFreq = _cursor.getString(_cursorIndexOfReviewFreq);
        _item_1.setReviewFreq(_tmpReviewFreq);
        final String _tmpLastReviewDate;
        _tmpLastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
        _item_1.setLastReviewDate(_tmpLastReviewDate);
        final String _tmpNextReviewDate;
        _tmpNextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
        _item_1.setNextReviewDate(_tmpNextReviewDate);
        final int _tmpOrder_type;
        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
        _item_1.setOrder_type(_tmpOrder_type);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item_1.setCreateTime(_tmpCreateTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists unarchived, non-system type 2 rows whose next_review_date is '' or not later than
  // nowDate. The comparison is textual: with year-month-day strings of equal width, a date one day
  // before nowDate sorts lower and counts as due. A NULL next_review_date matches neither test.
  @Override
  public LiveData<List<ListingData>> getNeedReviewListingDatas(String nowDate) {
    // An empty next_review_date counts as due, so a listing never given a review date shows up
    // right away.
    final String _sql = "SELECT id,name,image_url,p_id,type,is_share,is_first_page,background,review_freq,last_review_date,next_review_date,order_type,create_time FROM project where (next_review_date='' or next_review_date<=?) " +
            " and type=2 and is_archive=0 and is_sys=0 order by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null nowDate makes "<= ?" unknown for every row, so only the rows whose next_review_date
    // is '' are returned.
    if (nowDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nowDate);
    }
    // The bound nowDate stays fixed for the life of this LiveData, so a new date needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"project"}, false, new Callable<List<ListingData>>() {
      @Override
      public List<ListingData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
          final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfReviewFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "review_freq");
          final int _cursorIndexOfLastReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_date");
          final int _cursorIndexOfNextReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_date");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final List<ListingData> _result = new ArrayList<ListingData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ListingData _item;
            _item = new ListingData();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpListingName;
            _tmpListingName = _cursor.getString(_cursorIndexOfListingName);
            _item.setListingName(_tmpListingName);
            final String _tmpListingIcon;
            _tmpListingIcon = _cursor.getString(_cursorIndexOfListingIcon);
            _item.setListingIcon(_tmpListingIcon);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpIsShared;
            _tmpIsShared = _cursor.getInt(_cursorIndexOfIsShared);
            _item.setIsShared(_tmpIsShared);
            final int _tmpIsFirstPage;
            _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
            _item.setIsFirstPage(_tmpIsFirstPage);
            final String _tmpBackground;
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            _item.setBackground(_tmpBackground);
            final String _tmpReviewFreq;
            _tmpReviewFreq = _cursor.getString(_cursorIndexOfReviewFreq);
            _item.setReviewFreq(_tmpReviewFreq);
            final String _tmpLastReviewDate;
            _tmpLastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
            _item.setLastReviewDate(_tmpLastReviewDate);
            final String _tmpNextReviewDate;
            _tmpNextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
            _item.setNextReviewDate(_tmpNextReviewDate);
            final int _tmpOrder_type;
            _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
            _item.setOrder_type(_tmpOrder_type);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts the rows getNeedReviewListingDatas would list, under the same conditions. COUNT without
  // GROUP BY always yields one row, so the emitted TaskNumModel holds 0 rather than being null
  // when nothing is due.
  @Override
  public LiveData<TaskNumModel> selectNeedReviewListingNum(String nowDate) {
    // The conditions must stay in step with getNeedReviewListingDatas, or the count and the list
    // would disagree.
    final String _sql = "select count(*) as num from project t where (next_review_date='' or next_review_date<=?)  and type=2 and is_archive=0 and is_sys=0  order by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nowDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nowDate);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"project"}, false, new Callable<TaskNumModel>() {
      @Override
      public TaskNumModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up the alias num. Renaming that alias in the SQL would make this lookup throw.
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final TaskNumModel _result;
          // The aggregate row is always present, so this branch sets the count, including 0.
          if(_cursor.moveToFirst()) {
            _result = new TaskNumModel();
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            _result.setNum(_tmpNum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
