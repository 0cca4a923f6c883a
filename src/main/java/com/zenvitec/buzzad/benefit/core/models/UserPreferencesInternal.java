/*
 * Empty model; BuzzAdBenefitCore keeps a single instance of it.
 */
package com.zenvitec.buzzad.benefit.core.models;

public class UserPreferencesInternal {
}
