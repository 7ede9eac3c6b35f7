package com.renvolix.common.ui.custom.fitness

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import `j$`.time.Instant
import `j$`.time.LocalDate
import `j$`.time.LocalDateTime
import `j$`.time.LocalTime
import `j$`.time.ZoneId
import `j$`.time.ZoneOffset
import `j$`.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.tasks.await
import unnamed.ActivityRecord
import unnamed.DailyRecord
import unnamed.FitnessConfig
import unnamed.LastUploadDate
import unnamed.Logger
import unnamed.NoParamsUseCase
import unnamed.UploadActivityDataUseCase
import unnamed.UploadDailyInfoUseCase

class FitnessWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    private val logEntries: MutableList<Pair<String, Boolean>> = mutableListOf()

    lateinit var uploadDailyInfoUseCase: UploadDailyInfoUseCase
    lateinit var uploadActivityDataUseCase: UploadActivityDataUseCase
    lateinit var lastUploadDateUseCase: NoParamsUseCase
    lateinit var bindUserUseCase: NoParamsUseCase

    override suspend fun doWork(): Result {
        return try {

            val defaultFrom = ZonedDateTime.of(LocalDate.now().atStartOfDay(), ZoneOffset.UTC)

            //Recogemos los ultimos datos de subida
            val lastUploadDate = lastUploadDateUseCase.invoke().catch { emit(null) }.firstOrNull() as LastUploadDate?

            //Comprobamos que tenemos los datos de subida, en caso afirmativo, continuamos
            if (lastUploadDate == null) {
                logError("Fallo al recuperar la ultima fecha de registro")
                buildWorkResult()
            } else {

                //Determinamos si me puedo subir la informacion al servicio por estar registrado
                // o sino intentar el registro
                val passedBind = if (lastUploadDate.bindResult == 0) {
                    //Si no he completado el registro
                    logInfo("El usuario no esta registrado en el sistema. Procedemos a intentarlo")
                    //Intento integrarlo
                    if (bindUserUseCase.invoke().catch {
                            logError("Fallo al intentar registrar al usuario en el sistema: ${it.message}")
                            emit(false)
                        }.first() as Boolean
                    ) {
                        logInfo("Usuario registrado en el sistema con exito")
                        true
                    } else {
                        logError("No se ha podido registrar el usuairo en el sistema")
                        false
                    }
                } else {
                    true
                }

                if (passedBind) {
                    /**
                     * Al menos debe de haber una ultima subida de datos coherente
                     */
                    val fromDateActivities = lastUploadDate.lastUploadActivityDateUtc.takeIf {
                        it.isNullOrEmpty().not()
                    }?.run {
                        try {
                            ZonedDateTime.parse(lastUploadDate.lastUploadActivityDateUtc)
                                .withZoneSameInstant(ZoneId.systemDefault())
                        } catch (error: Exception) {
                            defaultFrom
                        }
                    } ?: defaultFrom

                    val fromDateDailyData = lastUploadDate.lastUploadDailyDateUtc.takeIf {
                        it.isNullOrEmpty().not()
                    }?.run {
                        try {
                            ZonedDateTime.parse(lastUploadDate.lastUploadDailyDateUtc)
                                .withZoneSameInstant(ZoneId.systemDefault())
                        } catch (error: Exception) {
                            defaultFrom
                        }
                    } ?: defaultFrom

                    if (GoogleSignIn.hasPermissions(getGoogleAccount(), FitnessConfig.fitnessOptions)) {
                        logInfo("Se lanza el proceso de recuperacion de datos.\n")
                        logInfo("Ultima subida de datos de actividades (${fromDateActivities})")
                        logInfo("Ultima suida de datos para sumario (${fromDateDailyData})")

                        //Lanzamos la recuperacion de actividades y del sumario diario
                        activityHistoricDataRequest(from = fromDateActivities)
                        dailyHistoricDataRequest(from = fromDateDailyData)
                    } else {
                        logError("No hay permisos para recuperar los datos")
                        buildWorkResult()
                    }
                } else {
                    logError("No se ha podido completar la subida de datos")
                    buildWorkResult()
                }
            }

            logInfo("\nProceso finalizado\n")

            Result.success(buildWorkResult())
        } catch (exception: Throwable) {
            logError("Error en el worker: ${exception.message}")
            Result.failure(buildWorkResult())
        }
    }

    private suspend fun activityHistoricDataRequest(from: ZonedDateTime) {

        val now = ZonedDateTime.now(ZoneId.systemDefault())

        val request = DataReadRequest.Builder()
            .aggregate(DataType.C)
            .aggregate(DataType.E)
            .aggregate(DataType.D)
            .aggregate(DataType.p)
            .setTimeRange(from.toEpochSecond(), now.toEpochSecond(), TimeUnit.SECONDS)
            .bucketBySession(
                1,
                TimeUnit.SECONDS
            )
            .build()

        val historyClient = Fitness.getHistoryClient(applicationContext, getGoogleAccount()
        )

        val dataReadResponse =
            historyClient.readData(request).await()

        //Variables locales
        val activityList: MutableList<ActivityRecord> = mutableListOf()

        //Convertimos los datos recuperados en una lista de datos de actividad
        logInfo("\n--------------------------------------------------------------------")
        logInfo("HISTORICO DE ACTIVIDADES")
        logInfo("--------------------------------------------------------------------")

        dataReadResponse.buckets.forEach { bucket->

            val startTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(bucket.n(TimeUnit.MILLISECONDS)), ZoneOffset.UTC).toString()
            val sessionDurationSec = bucket.m(TimeUnit.SECONDS) - TimeUnit.SECONDS.convert(bucket.g,
                TimeUnit.MILLISECONDS)
            val activityStepCount = findFieldValue(Field.FIELD_STEPS, bucket)?.n() ?: 0
            val activityCalories = findFieldValue(Field.FIELD_CALORIES, bucket)?.m() ?: 0f
            val activityDistance = findFieldValue(Field.FIELD_DISTANCE, bucket)?.m() ?: 0f
            val activityAverageHeartRate = findFieldValue(Field.FIELD_AVERAGE, bucket)?.m() ?: 0f

            logInfo("Activity [${bucket.i?.m()}]")
            logInfo("Start [$startTime] - Duration [${sessionDurationSec}]")
            logInfo("Pasos (${activityStepCount}), Calorias (${activityCalories}), Distancia (${activityDistance}), AVG BPM(${activityAverageHeartRate})")
            logInfo("--------------------------------------------------------------------")

            activityList.add(
                ActivityRecord(
                name = bucket.i?.j ?: "",
                description = bucket.i?.m() ?: "",
                startTime = startTime,
                elapsedTime = sessionDurationSec,
                totalSteps = activityStepCount,
                totalDistance = activityDistance,
                totalCalories = activityCalories
            ))
        }

        if (activityList.isEmpty()){
            logInfo("No hay información nueva de actividades que actualizar")
        }else {
            //Subimos los datos de actividad al servicio remoto
            val response = uploadActivityDataUseCase.invoke(UploadActivityDataUseCase.Params(activityList)).catch {
                logError("Error en el worker: Fallo al subir las ultimas actividades al servicio: ${it.message}")
                emit(false)
            }.first()

            if (response == true) {
                logInfo("Actualizada la información de las actividades en remoto con exito")
            } else {
                logError("No se han podido actualizar las actividades en remoto")
            }
        }
    }

    private suspend fun dailyHistoricDataRequest(from: ZonedDateTime) {

        val now = ZonedDateTime.now(ZoneId.systemDefault())

        //Mandamos una peticion para recuperar todos los datos hasta ahora
        val request = DataReadRequest.Builder()
            .aggregate(DataType.C)
            .aggregate(DataType.E)
            .aggregate(DataType.D)
            .aggregate(DataType.p)
            .setTimeRange(from.toEpochSecond(), now.toEpochSecond(), TimeUnit.SECONDS)
            .bucketByTime(1, TimeUnit.DAYS)
            .build()

        val historyClient = Fitness.getHistoryClient(applicationContext, getGoogleAccount()
        )

        val dataReadResponse =
            historyClient.readData(request).await()

        //Variables locales
        val registerList: MutableList<DailyRecord> = mutableListOf()

        //Convertimos los datos recuperados en una lista de datos de actividad historicos
        logInfo("\n--------------------------------------------------------------------")
        logInfo("HISTORICO DE DATOS DIARIOS")
        logInfo("--------------------------------------------------------------------")

        dataReadResponse.buckets.forEach { bucket->

            val startTime = ZonedDateTime.of(LocalDateTime.of(LocalDate.ofEpochDay(bucket.n(
                TimeUnit.DAYS)), LocalTime.MIDNIGHT), ZoneOffset.UTC).toString()
            val sessionDurationSec = bucket.m(TimeUnit.SECONDS) - TimeUnit.SECONDS.convert(bucket.g,
                TimeUnit.MILLISECONDS)
            val activityStepCount = findFieldValue(Field.FIELD_STEPS, bucket)?.n() ?: 0
            val activityCalories = findFieldValue(Field.FIELD_CALORIES, bucket)?.m() ?: 0f
            val activityDistance = findFieldValue(Field.FIELD_DISTANCE, bucket)?.m() ?: 0f
            val activityAverageHeartRate = findFieldValue(Field.FIELD_AVERAGE, bucket)?.m() ?: 0f
            logInfo("Start [$startTime] - Duration [${sessionDurationSec}]")
            logInfo("Pasos (${activityStepCount}), Calorias (${activityCalories}), Distancia (${activityDistance}), AVG BPM(${activityAverageHeartRate})")
            registerList.add(
                DailyRecord(
                lastUpdateDate = startTime,
                totalSteps = activityStepCount,
                totalDistance = activityDistance,
                totalCalories = activityCalories,
                hearthRateAverage = activityAverageHeartRate
            ))
        }

        if (registerList.isEmpty()){
            logInfo("No hay información nueva de registros diarios que actualizar")
        }else {
            //Subimos los datos diarios al servicio remoto
            val response = uploadDailyInfoUseCase.invoke(UploadDailyInfoUseCase.Params(registerList)).catch {
                logError("Error en el worker: Fallo al subir los ultimos datos diarios al servicio: ${it.message}")
                emit(false)
            }.first()

            if (response == true) {
                logInfo("Actualizada la información de los datos diarios en remoto con exito")
            } else {
                logError("No se han podido actualizar los datos diarios en remoto")
            }
        }
    }

    // Devuelve el valor del campo en el primer punto de datos del bucket que lo contenga
    private fun findFieldValue(field: Field, bucket: Bucket) =

        bucket.k.flatMap { dataType ->
            dataType.dataPoints
        }.filter { dataPoint ->
            dataPoint.g.g.h.contains(field)

        }.map { dataPoint ->

            val name = dataPoint.g.g
            val fieldIndex = name.h.indexOf(field)

            Preconditions.c(fieldIndex >= 0, "%s not a field of %s", field, name)
            dataPoint.j[fieldIndex]

        }.firstOrNull()

    private fun logInfo(text: String){
        Logger.tag("FITNESS_WORKER")
        Logger.info(text)

        logEntries.add(Pair(text, false))
    }

    private fun logError(text: String){

        Logger.tag("FITNESS_WORKER")
        Logger.error(text)

        logEntries.add(Pair(text, true))

    }

    private fun getGoogleAccount(): GoogleSignInAccount {
        return GoogleSignIn.getAccountForExtension(applicationContext, FitnessConfig.fitnessOptions)
    }

    /**
     * Generamos un resultado del trabajo en base a los registros de salida
     */
    private fun buildWorkResult(): Data {

        return workDataOf(
            /**
     * Lista de todos los mensajes registrados durante la ejecución
     */
            "LOG_DATA_INFO_TEXT" to logEntries.map { it.first }.toTypedArray(),
            "LOG_DATA_INFO_ERROR" to logEntries.map { it.second }.toBooleanArray()
        )
    }
}
