/*
 * Shows the company users so one can be picked. initPresenter builds a SharedUserPresenter on the
 * API taken from the app component. initView2 then subscribes to the company user list request
 * with a PersonnelListCallback and gives the list a vertical layout. When showSharedUsers receives
 * users it attaches a PersonnelAdapter, which loads each avatar with Glide, shows the nickname and
 * gives every row a PersonnelItemClickListener.
 */
package com.rallarex.todolist.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.AppHelper;
import app.network.TodoApi;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.view.SharedUserView;
import app.presenter.PersonnelListCallback;
import app.presenter.SharedUserPresenter;
import app.ui.listener.PersonnelItemClickListener;
import app.ui.listener.SelectPersonnelListener;
import app.common.EmptyHomeTitleListener;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SharedUserModel;
import com.rallarex.todolist.widget.HomeTitleLayout;

import java.util.List;
import java.util.Objects;

public class SelectPersonnelActivity extends RxBaseActivity<SharedUserPresenter> implements SharedUserView {
    @BindView(R.id.titlePersonnel)
    public HomeTitleLayout titlePersonnel;

    @BindView(R.id.rvPersonnel)
    public RecyclerView rvPersonnel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personnel_list;
    }

    @Override
    public void initView2() {

        // Needs the presenter set by initPresenter; the response is handled by
        // PersonnelListCallback, which receives the presenter.
        presenter.subscribe(presenter.api.getCompanyUserList(), new PersonnelListCallback(presenter));

        titlePersonnel.setOnHomeTitleClickListener(new EmptyHomeTitleListener() {
            @Override
            public void onLeftClicked() {
                finish();
            }
        });

        rvPersonnel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi todoApi = ((AppComponentImpl) builder.build()).component.apiService();
        // A null API from the component throws here with this message instead of failing later
        // inside the presenter.
        Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");
        presenter = new SharedUserPresenter(todoApi);
    }

    @Override
    public void showSharedUsers(List<SharedUserModel> userList) {
        //展示协作人员列表
        if (userList.size() <= 0) {
            // An empty list returns early, so no adapter is attached and the list stays blank.
            return;
        }
        // A new adapter is built on every call and replaces any earlier one.
        PersonnelAdapter adapter = new PersonnelAdapter(SelectPersonnelActivity.this, userList);
        rvPersonnel.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectPersonnelListener(this));
    }

    public static class PersonnelAdapter extends RecyclerView.Adapter {

        public Context context;
        public ItemClickListener itemClickListener;
        /**
         * Keeps the caller's list reference; binding and getItemCount read it directly.
         */
        public List<SharedUserModel> personnel;

        public PersonnelAdapter(Context context, List<SharedUserModel> personnel) {
            this.context = context;
            this.personnel = personnel;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored because every row uses the single item_personnel layout.
            return createViewHolder(parent);
        }

        @NonNull
        public PersonnelViewHolder createViewHolder(@NonNull ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_personnel, parent, false);
            return new PersonnelViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            PersonnelViewHolder personnelViewHolder = (PersonnelViewHolder) holder;
            final SharedUserModel user = personnel.get(position);
            // The avatar URL is loaded through Glide with the request steps AppHelper applies,
            // into the row's avatar view.
            AppHelper.applyRequestStep(Glide.with(context).load(user.getHeadimgurl()))
                    .into(personnelViewHolder.avatar);
            personnelViewHolder.nameText.setText(user.getNickname());

            // A new listener is set on every bind and receives both this adapter and the row's
            // holder.
            personnelViewHolder.itemView.setOnClickListener(new PersonnelItemClickListener(this, personnelViewHolder));
        }

        @Override
        public int getItemCount() {
            return personnel.size();
        }

        public void setOnItemClickListener(ItemClickListener itemClickListener) {
            // Stores the listener; ItemClickListener declares no methods.
            this.itemClickListener = itemClickListener;
        }

        public static class PersonnelViewHolder extends RecyclerView.ViewHolder {

            public final ImageView avatar;
            public final TextView nameText;

            public PersonnelViewHolder(@NonNull View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.avatar);
                nameText = itemView.findViewById(R.id.tvPersonnelName);
            }
        }

        public interface ItemClickListener {
        }
    }
}
