package com.priratia.travel.base;

/**
 * Base of the search screens.
 */
public class BaseSearchActivity extends MxActivity {
}
