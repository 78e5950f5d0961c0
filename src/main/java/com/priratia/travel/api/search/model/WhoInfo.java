/*
 * Empty base type; PIF_SRH_Unstable_hotel extends it and adds all of its data.
 */
package com.priratia.travel.api.search.model;

public class WhoInfo {

}
