package com.alsavo.auth.logic.userdetail.presenters;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.R;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.data.model.UserEntity;
import com.alsavo.auth.logic.userdetail.views.IUserProfileFragmentView;
import com.alsavo.auth.utils.AuthRxBus;
import com.alsavo.auth.utils.AuthRxBusHelper;
import com.arellomobile.mvp.InjectViewState;

import java.util.Collections;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okio.BufferedSource;
import okio.Okio;
import retrofit2.Response;

/**
 * The signed-in user from the server, shown again when a profile screen saves a change; the
 * photo, gender and birth date are saved from here, and the sign-out.
 */
@InjectViewState
public class UserProfileFragmentPresenter extends BasePresenter<IUserProfileFragmentView> {

    @Inject
    AuthRxBus mAuthRxBus;
    @Inject
    Context mContext;
    @Inject
    DataManager mDataManager;

    public UserProfileFragmentPresenter() {
        AuthorizationManager.getComponent().inject(this);
        addSubscription(mAuthRxBus.filteredObservable(AuthRxBusHelper.UserUpdatedEvent.class)
                .subscribe(event -> getViewState().showUser(event.getUser())));
    }

    @Override
    protected void onFirstViewAttach() {
        show(mDataManager.getUser());
    }

    /** The picture the picker handed back, read from its content URI and uploaded. */
    public void changePhoto(Uri picture) {
        ContentResolver resolver = mContext.getContentResolver();
        show(Observable.fromCallable(() -> {
            try (BufferedSource source = Okio.buffer(Okio.source(resolver.openInputStream(picture)))) {
                return source.readByteArray();
            }
        }).subscribeOn(Schedulers.io()).flatMap(bytes -> mDataManager.uploadPicture(bytes, resolver.getType(picture))));
    }

    /** gender: male or female. */
    public void changeGender(String gender) {
        show(mDataManager.updateUser(Collections.singletonMap("gender", gender)));
    }

    /** date: YYYY-MM-DD. */
    public void changeBirthDate(String date) {
        show(mDataManager.updateUser(Collections.singletonMap("birth_date", date)));
    }

    /** Ends this session at the server, then here whatever the server answered. */
    public void exit() {
        addDisposable(mDataManager.logout().subscribe(response -> endSession(),
                throwable -> getViewState().showConnectErrorMessage()));
    }

    private void show(Observable<Response<UserEntity>> request) {
        addDisposable(request.subscribe(response -> {
            if (response.isSuccessful()) getViewState().showUser(response.body());
            else getViewState().showAlerter(R.string.auth_error_server);
        }, throwable -> getViewState().showConnectErrorMessage()));
    }
}
