package com.bradevel.loveknow.model.entity

/**
 * The data of POST /v2/chat/increment (Api.aiCopy), which only counts a copied AI answer. No
 * caller reads anything from it.
 */
class GptResult
