// Stand-in for Moxy 1.5 (com.arellomobile:moxy): one presenter field of a view, as the generated
// binders describe it (they create the presenter and set the field). Every presenter lives with its
// view, so the type and id are not used.
package com.arellomobile.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;

public abstract class PresenterField<PresentersContainer> {
    protected final String tag;

    protected PresenterField(String tag, PresenterType presenterType, String presenterId,
                             Class<? extends MvpPresenter<?>> presenterClass) {
        this.tag = tag;
    }

    public abstract void bind(PresentersContainer container, MvpPresenter presenter);

    public abstract MvpPresenter<?> providePresenter(PresentersContainer delegated);

    /** The key under which the view keeps this presenter across its re-creation. */
    public String getTag(PresentersContainer delegated) {
        return tag;
    }
}
