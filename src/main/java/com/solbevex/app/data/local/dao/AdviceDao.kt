/*
 * Room queries over the advices table, each loading an advice with its image relation: by type, by
 * type within one species through the advice_species link table, or by id, plus a count over that
 * species link.
 */
package com.solbevex.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solbevex.app.data.models.AdviceImage

@Dao
interface AdviceDao {

    @Transaction
    @Query("SELECT * FROM advices WHERE advice_type=:adviceType Order by term")
    fun getAllAdvicesByType(adviceType: String): List<AdviceImage?>

    /**
     * Uses the same link joins as getCountAdvices and also matches the type with LIKE, so that
     * count equals the size of this list.
     */
    @Transaction
    @Query("SELECT advices.* FROM advices " +
            "INNER JOIN advice_species ON advices.id = advice_species.advice_id " +
            "INNER JOIN species ON species.id = advice_species.species_id " +
            "WHERE species.id = :specieId " +
            "AND advices.advice_type LIKE :adviceType " +
            "Order By advices.term")
    fun getAllAdvicesByType(adviceType: String, specieId : Int) : List<AdviceImage?>

    /**
     * id is the primary key, so the list holds at most one element.
     */
    @Transaction
    @Query("SELECT * FROM advices WHERE id=:adviceId")
    fun getAdviceById(adviceId : Int) : List<AdviceImage?>

    @Query("SELECT COUNT(*) FROM advices " +
            "INNER JOIN advice_species ON advices.id = advice_species.advice_id " +
            "INNER JOIN species ON species.id = advice_species.species_id " +
            "WHERE species.id = :specieId " +
            "AND advices.advice_type LIKE :adviceType")
    fun getCountAdvices(specieId: Int, adviceType: String) : Int

}
