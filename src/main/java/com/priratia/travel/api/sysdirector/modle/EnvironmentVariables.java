/*
 * Declares an empty model class with no fields or methods.
 */
package com.priratia.travel.api.sysdirector.modle;

public class EnvironmentVariables {
}
