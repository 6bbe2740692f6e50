/*
 * Collects typed references to the 43 views that the course_view_cart_course_detail_item layout
 * must contain, so callers reach each one through a public field instead of their own lookups.
 * inflate adds that layout to a given parent and passes the parent to bind. bind looks up every
 * view by ID and only then calls the private constructor to store them. Because bind is the only
 * caller of the constructor and calls it once all lookups are non-null, no field of a built
 * instance is null. getRoot hands back whatever view bind searched from, which after inflate is
 * the parent itself.
 */
package com.garrora.xes.business.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.purchase.R;
import com.garrora.xes.business.purchase.mvvm.cart.view.CartCourseStageListView;
import com.garrora.xes.business.purchase.mvvm.cart.view.CartStageItemView;
import com.elbevio.business.widget.calendar.view.CourseLableView;

/**
 * Implements ViewBinding so code that knows only that interface can still reach the root through
 * getRoot. Every other view is reached through the fields below, which are assigned once in the
 * constructor and never reassigned.
 */
public final class CourseViewCartCourseDetailItemBinding implements ViewBinding {
    /**
     * Looked up first in bind, so a root lacking this view is rejected before any of the other 42
     * lookups run.
     */
    public final CartStageItemView bookView;
    public final CourseLableView courseLabel;
    /**
     * Typed as plain View, so bind accepts any view class under this ID, and callers get only View
     * methods unless they cast it themselves.
     */
    public final View coursePlayBackIcon;
    public final TextView coursePlayBackTv;
    public final TextView coursePlayTips;
    /**
     * groupBook and the three Group fields after it are ConstraintLayout Group views. Changing a
     * Group's visibility applies to the views it references, and which views those are is set in
     * the layout, not in this class.
     */
    public final Group groupBook;
    public final Group groupCollectCoupons;
    public final Group groupOriginClass;
    public final Group groupSingleView;
    /**
     * Uses the same ID name as the ivCheckStatus field of CourseViewCartStageListItemBinding. Each
     * binding resolves it against its own root, so the two fields refer to different views
     * whenever the roots hold separate copies.
     */
    public final ImageView ivCheckStatus;
    public final ImageView ivSinglePriceLabelAngle;
    /**
     * Found by ID like the rest and stored apart from rootView. It is the same object as rootView
     * only if rootView itself carries this ID, since findViewById also checks the view it is
     * called on.
     */
    public final ConstraintLayout mainContainer;
    /**
     * Private, so it is exposed only through getRoot. For a binding made by inflate it holds the
     * parent passed in, not a view created by the inflate call.
     */
    private final View rootView;
    /**
     * Typed as CartCourseStageListView, so bind's cast needs that class or a subclass under this
     * ID.
     */
    public final CartCourseStageListView rvStage;
    /**
     * One of three androidx.legacy Space fields, along with vSpaceBottom and vSpaceDiagnosis. All
     * three casts in bind expect that class.
     */
    public final Space spaceSingleViewBottom;
    /**
     * Starts a run of 16 TextView fields. In the constructor these are 16 adjacent parameters of
     * one type, so swapping two of them in bind's call would still compile while binding the wrong
     * views.
     */
    public final TextView tvAddress;
    public final TextView tvBuyType;
    public final TextView tvClassCount;
    public final TextView tvCollectCoupons;
    public final TextView tvCollectCouponsLabel;
    public final TextView tvCollectCouponsPrice;
    public final TextView tvDelete;
    public final TextView tvDiagnosis;
    public final TextView tvDiagnosisLabel;
    public final TextView tvOriginClassContinue;
    public final TextView tvSingleCount;
    public final TextView tvSinglePrice;
    public final TextView tvSinglePriceLabel;
    public final TextView tvTeachers;
    public final TextView tvTime;
    public final TextView tvToOriginClass;
    /**
     * Starts a run of 11 fields typed as plain View. For these, bind checks only that the ID
     * exists, and any view class passes.
     */
    public final View vBookViewLine;
    public final View vCollectCouponsClick;
    public final View vCollectCouponsLine;
    public final View vCollectCouponsMore;
    public final View vDelete;
    public final View vDiagnosisClick;
    public final View vDiagnosisMore;
    public final View vOriginClassContinueClick;
    public final View vOriginClassLine;
    public final View vOriginClassMore;
    public final View vSingleViewLine;
    /**
     * Declared near the end and looked up second to last in bind; only vSpaceDiagnosis is checked
     * after it.
     */
    public final Space vSpaceBottom;
    public final Space vSpaceDiagnosis;

    /**
     * Returns the stored root as is. It is never null, because bind cannot build an instance from
     * a null root.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Private and free of checks: it only stores references and leaves every null check to bind.
     * Its parameters list rootView first and then the fields in declaration order, and bind's
     * single call must pass the arguments in that same order.
     */
    private CourseViewCartCourseDetailItemBinding(View rootView, CartStageItemView bookView, CourseLableView courseLabel, View coursePlayBackIcon, TextView coursePlayBackTv, TextView coursePlayTips, Group groupBook, Group groupCollectCoupons, Group groupOriginClass, Group groupSingleView, ImageView ivCheckStatus, ImageView ivSinglePriceLabelAngle, ConstraintLayout mainContainer, CartCourseStageListView rvStage, Space spaceSingleViewBottom, TextView tvAddress, TextView tvBuyType, TextView tvClassCount, TextView tvCollectCoupons, TextView tvCollectCouponsLabel, TextView tvCollectCouponsPrice, TextView tvDelete, TextView tvDiagnosis, TextView tvDiagnosisLabel, TextView tvOriginClassContinue, TextView tvSingleCount, TextView tvSinglePrice, TextView tvSinglePriceLabel, TextView tvTeachers, TextView tvTime, TextView tvToOriginClass, View vBookViewLine, View vCollectCouponsClick, View vCollectCouponsLine, View vCollectCouponsMore, View vDelete, View vDiagnosisClick, View vDiagnosisMore, View vOriginClassContinueClick, View vOriginClassLine, View vOriginClassMore, View vSingleViewLine, Space vSpaceBottom, Space vSpaceDiagnosis) {
        this.rootView = rootView;
        this.bookView = bookView;
        this.courseLabel = courseLabel;
        this.coursePlayBackIcon = coursePlayBackIcon;
        this.coursePlayBackTv = coursePlayBackTv;
        this.coursePlayTips = coursePlayTips;
        this.groupBook = groupBook;
        this.groupCollectCoupons = groupCollectCoupons;
        this.groupOriginClass = groupOriginClass;
        this.groupSingleView = groupSingleView;
        this.ivCheckStatus = ivCheckStatus;
        this.ivSinglePriceLabelAngle = ivSinglePriceLabelAngle;
        this.mainContainer = mainContainer;
        this.rvStage = rvStage;
        this.spaceSingleViewBottom = spaceSingleViewBottom;
        this.tvAddress = tvAddress;
        this.tvBuyType = tvBuyType;
        this.tvClassCount = tvClassCount;
        this.tvCollectCoupons = tvCollectCoupons;
        this.tvCollectCouponsLabel = tvCollectCouponsLabel;
        this.tvCollectCouponsPrice = tvCollectCouponsPrice;
        this.tvDelete = tvDelete;
        this.tvDiagnosis = tvDiagnosis;
        this.tvDiagnosisLabel = tvDiagnosisLabel;
        this.tvOriginClassContinue = tvOriginClassContinue;
        this.tvSingleCount = tvSingleCount;
        this.tvSinglePrice = tvSinglePrice;
        this.tvSinglePriceLabel = tvSinglePriceLabel;
        this.tvTeachers = tvTeachers;
        this.tvTime = tvTime;
        this.tvToOriginClass = tvToOriginClass;
        this.vBookViewLine = vBookViewLine;
        this.vCollectCouponsClick = vCollectCouponsClick;
        this.vCollectCouponsLine = vCollectCouponsLine;
        this.vCollectCouponsMore = vCollectCouponsMore;
        this.vDelete = vDelete;
        this.vDiagnosisClick = vDiagnosisClick;
        this.vDiagnosisMore = vDiagnosisMore;
        this.vOriginClassContinueClick = vOriginClassContinueClick;
        this.vOriginClassLine = vOriginClassLine;
        this.vOriginClassMore = vOriginClassMore;
        this.vSingleViewLine = vSingleViewLine;
        this.vSpaceBottom = vSpaceBottom;
        this.vSpaceDiagnosis = vSpaceDiagnosis;
    }

    /**
     * Always attaches the layout to parent, because the two-argument LayoutInflater.inflate
     * attaches whenever its root argument is non-null. This method never produces a detached copy
     * of the layout.
     */
    public static CourseViewCartCourseDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checked before inflating, so a null parent throws NullPointerException with the message
        // parent before any view is created.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The view that inflate returns is ignored, and the new children are found again through
        // bind(parent). findViewById returns the first match in tree order, so parent should not
        // already hold views with these IDs (for example, from an earlier inflate into the same
        // parent), or the binding can end up pointing at those older views.
        inflater.inflate(R.layout.course_view_cart_course_detail_item, parent);
        return bind(parent);
    }

    /**
     * Resolves all 43 IDs against rootView in a fixed order, and each lookup runs only if every
     * earlier one succeeded. The first null ends the chain and its ID goes into the
     * NullPointerException, so with several views absent only the earliest is reported. For
     * example, if both tvTime and vDelete are missing, the message names tvTime. A view with the
     * right ID but the wrong class fails with ClassCastException instead. A null rootView
     * fails at the first findViewById call.
     */
    public static CourseViewCartCourseDetailItemBinding bind(View rootView) {
        // Has no initial value. Every path through the nested ifs either returns inside the
        // innermost one or assigns missingId in exactly one else branch before the single throw,
        // which satisfies Java's definite assignment.
        String missingId;
        // findViewById searches rootView and all its descendants and returns the first match. Its
        // generic return type turns each assignment below into a cast to the declared class.
        CartStageItemView bookView = rootView.findViewById(R.id.bookView);
        if (bookView != null) {
            CourseLableView courseLabel = rootView.findViewById(R.id.courseLabel);
            if (courseLabel != null) {
                View coursePlayBackIcon = rootView.findViewById(R.id.coursePlayBackIcon);
                if (coursePlayBackIcon != null) {
                    TextView coursePlayBackTv = rootView.findViewById(R.id.coursePlayBackTv);
                    if (coursePlayBackTv != null) {
                        TextView coursePlayTips = rootView.findViewById(R.id.coursePlayTips);
                        if (coursePlayTips != null) {
                            // Lookups six to nine fetch the Group views. A Group is a View
                            // subclass, so findViewById finds it like any other child.
                            Group groupBook = rootView.findViewById(R.id.groupBook);
                            if (groupBook != null) {
                                Group groupCollectCoupons = rootView.findViewById(R.id.groupCollectCoupons);
                                if (groupCollectCoupons != null) {
                                    Group groupOriginClass = rootView.findViewById(R.id.groupOriginClass);
                                    if (groupOriginClass != null) {
                                        Group groupSingleView = rootView.findViewById(R.id.groupSingleView);
                                        if (groupSingleView != null) {
                                            // Lookup ten; ivSinglePriceLabelAngle follows as
                                            // lookup eleven, and both are cast to ImageView.
                                            ImageView ivCheckStatus = rootView.findViewById(R.id.ivCheckStatus);
                                            if (ivCheckStatus != null) {
                                                ImageView ivSinglePriceLabelAngle = rootView.findViewById(R.id.ivSinglePriceLabelAngle);
                                                if (ivSinglePriceLabelAngle != null) {
                                                    // Lookup twelve; the view under this ID must be a
                                                    // ConstraintLayout or a subclass for the cast to
                                                    // succeed.
                                                    ConstraintLayout mainContainer = rootView.findViewById(R.id.mainContainer);
                                                    if (mainContainer != null) {
                                                        // Lookup thirteen. If rvStage is missing, lookups
                                                        // one to twelve have already run and succeeded, and
                                                        // the message names rvStage.
                                                        CartCourseStageListView rvStage = rootView.findViewById(R.id.rvStage);
                                                        if (rvStage != null) {
                                                            // Space here is the androidx.legacy class. A plain
                                                            // android.widget.Space in the layout under this ID
                                                            // would fail here with ClassCastException.
                                                            Space spaceSingleViewBottom = rootView.findViewById(R.id.spaceSingleViewBottom);
                                                            if (spaceSingleViewBottom != null) {
                                                                // Lookup fifteen begins the 16 TextView lookups,
                                                                // which run through tvToOriginClass at thirty.
                                                                // Worked case: with only tvAddress absent, fourteen
                                                                // lookups succeed, this one returns null, the
                                                                // remaining 28 are skipped, and the exception reads
                                                                // Missing required view with ID: tvAddress.
                                                                TextView tvAddress = rootView.findViewById(R.id.tvAddress);
                                                                if (tvAddress != null) {
                                                                    TextView tvBuyType = rootView.findViewById(R.id.tvBuyType);
                                                                    if (tvBuyType != null) {
                                                                        TextView tvClassCount = rootView.findViewById(R.id.tvClassCount);
                                                                        if (tvClassCount != null) {
                                                                            TextView tvCollectCoupons = rootView.findViewById(R.id.tvCollectCoupons);
                                                                            if (tvCollectCoupons != null) {
                                                                                TextView tvCollectCouponsLabel = rootView.findViewById(R.id.tvCollectCouponsLabel);
                                                                                if (tvCollectCouponsLabel != null) {
                                                                                    TextView tvCollectCouponsPrice = rootView.findViewById(R.id.tvCollectCouponsPrice);
                                                                                    if (tvCollectCouponsPrice != null) {
                                                                                        // Lookup twenty-one. tvDelete and vDelete are
                                                                                        // separate IDs, so bind requires both and reports
                                                                                        // each under its own name.
                                                                                        TextView tvDelete = rootView.findViewById(R.id.tvDelete);
                                                                                        if (tvDelete != null) {
                                                                                            TextView tvDiagnosis = rootView.findViewById(R.id.tvDiagnosis);
                                                                                            if (tvDiagnosis != null) {
                                                                                                TextView tvDiagnosisLabel = rootView.findViewById(R.id.tvDiagnosisLabel);
                                                                                                if (tvDiagnosisLabel != null) {
                                                                                                    TextView tvOriginClassContinue = rootView.findViewById(R.id.tvOriginClassContinue);
                                                                                                    if (tvOriginClassContinue != null) {
                                                                                                        TextView tvSingleCount = rootView.findViewById(R.id.tvSingleCount);
                                                                                                        if (tvSingleCount != null) {
                                                                                                            TextView tvSinglePrice = rootView.findViewById(R.id.tvSinglePrice);
                                                                                                            if (tvSinglePrice != null) {
                                                                                                                TextView tvSinglePriceLabel = rootView.findViewById(R.id.tvSinglePriceLabel);
                                                                                                                if (tvSinglePriceLabel != null) {
                                                                                                                    TextView tvTeachers = rootView.findViewById(R.id.tvTeachers);
                                                                                                                    if (tvTeachers != null) {
                                                                                                                        TextView tvTime = rootView.findViewById(R.id.tvTime);
                                                                                                                        if (tvTime != null) {
                                                                                                                            TextView tvToOriginClass = rootView.findViewById(R.id.tvToOriginClass);
                                                                                                                            if (tvToOriginClass != null) {
                                                                                                                                // Lookups thirty-one to forty-one are typed as plain
                                                                                                                                // View, so for these only a missing ID can fail; no
                                                                                                                                // cast can.
                                                                                                                                View vBookViewLine = rootView.findViewById(R.id.vBookViewLine);
                                                                                                                                if (vBookViewLine != null) {
                                                                                                                                    View vCollectCouponsClick = rootView.findViewById(R.id.vCollectCouponsClick);
                                                                                                                                    if (vCollectCouponsClick != null) {
                                                                                                                                        View vCollectCouponsLine = rootView.findViewById(R.id.vCollectCouponsLine);
                                                                                                                                        if (vCollectCouponsLine != null) {
                                                                                                                                            View vCollectCouponsMore = rootView.findViewById(R.id.vCollectCouponsMore);
                                                                                                                                            if (vCollectCouponsMore != null) {
                                                                                                                                                // Lookup thirty-five. If only vDelete is missing,
                                                                                                                                                // thirty-four lookups succeed and the message names
                                                                                                                                                // vDelete.
                                                                                                                                                View vDelete = rootView.findViewById(R.id.vDelete);
                                                                                                                                                if (vDelete != null) {
                                                                                                                                                    View vDiagnosisClick = rootView.findViewById(R.id.vDiagnosisClick);
                                                                                                                                                    if (vDiagnosisClick != null) {
                                                                                                                                                        View vDiagnosisMore = rootView.findViewById(R.id.vDiagnosisMore);
                                                                                                                                                        if (vDiagnosisMore != null) {
                                                                                                                                                            View vOriginClassContinueClick = rootView.findViewById(R.id.vOriginClassContinueClick);
                                                                                                                                                            if (vOriginClassContinueClick != null) {
                                                                                                                                                                View vOriginClassLine = rootView.findViewById(R.id.vOriginClassLine);
                                                                                                                                                                if (vOriginClassLine != null) {
                                                                                                                                                                    View vOriginClassMore = rootView.findViewById(R.id.vOriginClassMore);
                                                                                                                                                                    if (vOriginClassMore != null) {
                                                                                                                                                                        View vSingleViewLine = rootView.findViewById(R.id.vSingleViewLine);
                                                                                                                                                                        if (vSingleViewLine != null) {
                                                                                                                                                                            // The last two lookups, forty-two and forty-three.
                                                                                                                                                                            // Only when vSpaceDiagnosis is also found does bind
                                                                                                                                                                            // reach the constructor.
                                                                                                                                                                            Space vSpaceBottom = rootView.findViewById(R.id.vSpaceBottom);
                                                                                                                                                                            if (vSpaceBottom != null) {
                                                                                                                                                                                Space vSpaceDiagnosis = rootView.findViewById(R.id.vSpaceDiagnosis);
                                                                                                                                                                                if (vSpaceDiagnosis != null) {
                                                                                                                                                                                    // Reached only with all 43 references non-null. The
                                                                                                                                                                                    // arguments follow the constructor's parameter
                                                                                                                                                                                    // order, and since many neighbouring parameters
                                                                                                                                                                                    // share a type, the compiler catches a reordering
                                                                                                                                                                                    // only where the types differ.
                                                                                                                                                                                    return new CourseViewCartCourseDetailItemBinding(rootView, bookView, courseLabel, coursePlayBackIcon, coursePlayBackTv, coursePlayTips, groupBook, groupCollectCoupons, groupOriginClass, groupSingleView, ivCheckStatus, ivSinglePriceLabelAngle, mainContainer, rvStage, spaceSingleViewBottom, tvAddress, tvBuyType, tvClassCount, tvCollectCoupons, tvCollectCouponsLabel, tvCollectCouponsPrice, tvDelete, tvDiagnosis, tvDiagnosisLabel, tvOriginClassContinue, tvSingleCount, tvSinglePrice, tvSinglePriceLabel, tvTeachers, tvTime, tvToOriginClass, vBookViewLine, vCollectCouponsClick, vCollectCouponsLine, vCollectCouponsMore, vDelete, vDiagnosisClick, vDiagnosisMore, vOriginClassContinueClick, vOriginClassLine, vOriginClassMore, vSingleViewLine, vSpaceBottom, vSpaceDiagnosis);
                                                                                                                                                                                }
                                                                                                                                                                                // Reached when every lookup except the last
                                                                                                                                                                                // succeeded. Control falls out of the innermost if
                                                                                                                                                                                // because that if returns instead of having an else.
                                                                                                                                                                                missingId = "vSpaceDiagnosis";
                                                                                                                                                                            } else {
                                                                                                                                                                                missingId = "vSpaceBottom";
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            missingId = "vSingleViewLine";
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        missingId = "vOriginClassMore";
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    missingId = "vOriginClassLine";
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                missingId = "vOriginClassContinueClick";
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            missingId = "vDiagnosisMore";
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        missingId = "vDiagnosisClick";
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    missingId = "vDelete";
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                missingId = "vCollectCouponsMore";
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            missingId = "vCollectCouponsLine";
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        missingId = "vCollectCouponsClick";
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    // Set when the first plain-View lookup fails; by
                                                                                                                                    // then, every TextView lookup has already succeeded.
                                                                                                                                    missingId = "vBookViewLine";
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                missingId = "tvToOriginClass";
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            missingId = "tvTime";
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        missingId = "tvTeachers";
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    missingId = "tvSinglePriceLabel";
                                                                                                                }
                                                                                                            } else {
                                                                                                                missingId = "tvSinglePrice";
                                                                                                            }
                                                                                                        } else {
                                                                                                            missingId = "tvSingleCount";
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = "tvOriginClassContinue";
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = "tvDiagnosisLabel";
                                                                                                }
                                                                                            } else {
                                                                                                missingId = "tvDiagnosis";
                                                                                            }
                                                                                        } else {
                                                                                            missingId = "tvDelete";
                                                                                        }
                                                                                    } else {
                                                                                        missingId = "tvCollectCouponsPrice";
                                                                                    }
                                                                                } else {
                                                                                    missingId = "tvCollectCouponsLabel";
                                                                                }
                                                                            } else {
                                                                                missingId = "tvCollectCoupons";
                                                                            }
                                                                        } else {
                                                                            missingId = "tvClassCount";
                                                                        }
                                                                    } else {
                                                                        missingId = "tvBuyType";
                                                                    }
                                                                } else {
                                                                    missingId = "tvAddress";
                                                                }
                                                            } else {
                                                                missingId = "spaceSingleViewBottom";
                                                            }
                                                        } else {
                                                            missingId = "rvStage";
                                                        }
                                                    } else {
                                                        missingId = "mainContainer";
                                                    }
                                                } else {
                                                    missingId = "ivSinglePriceLabelAngle";
                                                }
                                            } else {
                                                missingId = "ivCheckStatus";
                                            }
                                        } else {
                                            missingId = "groupSingleView";
                                        }
                                    } else {
                                        missingId = "groupOriginClass";
                                    }
                                } else {
                                    missingId = "groupCollectCoupons";
                                }
                            } else {
                                missingId = "groupBook";
                            }
                        } else {
                            missingId = "coursePlayTips";
                        }
                    } else {
                        missingId = "coursePlayBackTv";
                    }
                } else {
                    missingId = "coursePlayBackIcon";
                }
            } else {
                missingId = "courseLabel";
            }
        } else {
            // Set when the very first lookup fails. No other view has been looked up yet, so the
            // message names bookView whatever else the root lacks.
            missingId = "bookView";
        }
        // The message uses the literal names assigned above, not anything read from the resources.
        // Renaming an ID in the layout therefore means updating both the R.id lookup and its
        // matching literal by hand.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
