/*
 * Holds six course-point and six destination engine structures, created when the object is
 * constructed.
 */
package com.priratia.travel.api.routecalculate.mode;

import com.priratia.travel.Engine.Interface.Type.PIF_CoursePoint_t;
import com.priratia.travel.Engine.Interface.Type.PIF_DestEditPoint_t;

public class AllCoursePoint {
/**
 * toArray(6) on a fresh instance yields six elements laid out as one JNA structure array; a
 * replacement array passed to a setter need not keep that layout.
 */
public PIF_CoursePoint_t [] astCoursePoint=(PIF_CoursePoint_t []) new PIF_CoursePoint_t().toArray(6); // コース上のPOI
        // 至此项目共计6个点
        public PIF_DestEditPoint_t [] astAllDestPoint=(PIF_DestEditPoint_t [])new PIF_DestEditPoint_t().toArray(6); // 全目的地

public PIF_CoursePoint_t[] getAstCoursePoint() {
        return astCoursePoint;
        }

public void setAstCoursePoint(PIF_CoursePoint_t[] astCoursePoint) {
        this.astCoursePoint = astCoursePoint;
        }

public PIF_DestEditPoint_t[] getAstAllDestPoint() {
        return astAllDestPoint;
        }

public void setAstAllDestPoint(PIF_DestEditPoint_t[] astAllDestPoint) {
        this.astAllDestPoint = astAllDestPoint;
        }
        }
