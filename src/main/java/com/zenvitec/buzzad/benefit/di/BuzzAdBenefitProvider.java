/*
 * Builds a BuzzAdBenefitComponent and keeps the latest one in a public field; each call makes a
 * new graph and overwrites the old reference.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzbenefit.BuzzBenefitConfig;

public class BuzzAdBenefitProvider {
    public BuzzAdBenefitComponent buzzAdBenefitComponent;

    public BuzzAdBenefitComponent createBuzzAdBenefitComponent(Context context, BuzzBenefitConfig config) {
        buzzAdBenefitComponent = DaggerBuzzAdBenefitComponent.factory().create(context, config);
        return buzzAdBenefitComponent;
    }
}
