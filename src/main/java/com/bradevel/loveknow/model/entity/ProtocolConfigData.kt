/*
 * Holds one protocol entry parsed from JSON by Gson, keyed by the serialized names, and passed
 * between Android components as a Parcelable.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProtocolConfigData(@SerializedName("name") val name: String?,
                              @SerializedName("pdf_url") val pdfUrl: String,
                              @SerializedName("subtitle") val subtitle: String?) : Parcelable
