package com.garrora.xes.business.ucenter.model

/** One page of the parents' praise letters of a teacher. */
class ParentalPraiseResponse(val data: List<ParentalPraiseItem>? = null)
